/*
 * Keeps the boolean that LIZ returns for feed_component_monitor_print_setting, with false passed,
 * fixed after class load.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class FeedComponentMonitorPrintSetting {
    public static final boolean feedComponentMonitorPrintSetting;

    static {
        feedComponentMonitorPrintSetting =
                SettingsManager.LIZLLL().LIZ("feed_component_monitor_print_setting", false);
    }
}
