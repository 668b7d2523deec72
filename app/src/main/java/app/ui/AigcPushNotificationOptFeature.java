/*
 * Answers whether the push notification killswitch is on by asking the shared SettingsManager on
 * every call, with no caching.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * Reads the "aigc_effect_push_notification_opt_killswitch" setting; defaults to false.
 */
public final class AigcPushNotificationOptFeature {

    public static boolean isEnabled() {
        SettingsManager mp = SettingsManager.LIZLLL();
        return mp.LIZ("aigc_effect_push_notification_opt_killswitch", false);
    }
}
