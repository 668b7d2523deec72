/*
 * Holds the optimize_delay_monitor_tab_event_opt_4160 long setting, read once at class
 * initialization.
 */
package app.ui;

public final class MonitorTabEventConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_delay_monitor_tab_event_opt_4160", 31744, 2, -1L, true);
}
