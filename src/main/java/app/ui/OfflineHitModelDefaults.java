/*
 * Fixed default offline-hit model for the web router: a false flag, a numeric setting and a list
 * of three onelink host names.
 */
package app.ui;

import com.bytedance.pumbaa.hybrid.governance.router.settings.PnsWebRouterOfflineHitModel;

public final class OfflineHitModelDefaults {
   public static final PnsWebRouterOfflineHitModel DEFAULT_MODEL = new PnsWebRouterOfflineHitModel(
           false,
           402685958,
           ListFactory.listOf(
                   "snssdk1233.onelink.me",
                   "snssdk1180.onelink.me",
                   "snssdk473824.onelink.me"
           )
   );
}
