/*
 * Holds the optimize_downgrade_delay_time_3740 long setting, read once at class initialization.
 */
package app.ui;

public final class DelayTime3740Config {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_delay_time_3740", 31744, 2, 300L, true);
}
