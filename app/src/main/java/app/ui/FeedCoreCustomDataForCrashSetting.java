/*
 * Reads feed_core_custom_data_for_crash_setting through the static SettingsManager.getBoolean,
 * once, at class initialization.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FeedCoreCustomDataForCrashSetting {
    public final static boolean enabled;

    static {
        boolean enabled1 = FeedCoreCustomDataForCrashSetting.enabled;
        // A null from getInstance() makes getClass() throw NullPointerException before the read.
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("feed_core_custom_data_for_crash_setting", true);
    }
}
