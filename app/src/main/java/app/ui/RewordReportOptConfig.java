/*
 * Holds the optimize_downgrade_reword_report_opt_4360 long setting, read once at class
 * initialization.
 */
package app.ui;

public final class RewordReportOptConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_reword_report_opt_4360", 31744, 2, -1L, true);
}
