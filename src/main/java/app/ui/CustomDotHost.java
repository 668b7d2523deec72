/*
 * Host contract that badge tasks query and drive. It exposes visibility and feature flags, the
 * badge count, the session id, the size, the user position and the feed item. It also takes calls
 * to report a reach, refresh the badge, fetch the reach config, store timing and tooltip settings,
 * and register show and hide listeners.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfgDataTransfer;
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.state.FetchReachCfgFlag;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface CustomDotHost {
   boolean isPageVisible();

   boolean isTabVisible();

   boolean isBadgeEnabled();

   boolean isCustomDotEnabled();

   boolean isReachEnabled();

   boolean isRefreshing();

   boolean isAttached();

   boolean isFeedVisible();

   boolean isActive();

   boolean isDarkMode();

   int getBadgeCount();

   String getSessionId();

   Dimensions6 getDimensions();

   UserPosition getUserPosition();

   Aweme getAweme();

   /**
    * TabBadgeTask calls this with TAB_BADGE when the reach config's show count is below 1, before
    * the base show runs.
    */
   void reportReach(ReachCfgDataTransfer transfer, BadgeTabType tabType);

   void refreshBadge();

   void fetchReachCfg(FetchReachCfgFlag flag);

   void setTimeRecord(TimeRecord timeRecord);

   void setTooltipConfig(TooltipConfig2 tooltipConfig);

   void addShowListener(BadgeShowListener2 listener);

   void addHideListener(BadgeHideListener listener);
}
