/*
 * Reads feed_core_print_setting through the static SettingsManager.getBoolean at class
 * initialization.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FeedCorePrintSetting {
    public final static boolean enabled;

    static {
        boolean enabled1 = FeedCorePrintSetting.enabled;
        // A null instance throws NullPointerException here, so the flag is never read.
        SettingsManager.getInstance().getClass();
        enabled = SettingsManager.getBoolean("feed_core_print_setting", true);
    }
}
