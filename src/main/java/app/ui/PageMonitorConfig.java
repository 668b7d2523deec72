/*
 * Reads the page monitor setting from the primary settings provider.
 */
package app.ui;

public final class PageMonitorConfig {
    public static boolean isPageMonitorEnabled() {
        return SettingsProvider.getPrimaryProvider().getBoolean(31744, "page_monitor_enable_ab", true, false);
    }
}
