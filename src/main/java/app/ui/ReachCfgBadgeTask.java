/*
 * Badge task that adds nothing to BaseBadgeTask. It passes the context holder, host, icon zone,
 * reach data and environment straight through, so all of its behavior comes from the base class.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgDataTransfer;

public final class ReachCfgBadgeTask extends BaseBadgeTask {
   public ReachCfgBadgeTask(CoroutineContextHolder contextHolder, CustomDotHost host, IconZone iconZone, ReachCfgDataTransfer data, BadgeTaskEnvironment environment) {
      super(contextHolder, host, iconZone, data, environment);
   }
}
