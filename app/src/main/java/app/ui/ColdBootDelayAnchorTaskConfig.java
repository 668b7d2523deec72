/*
 * Keeps the optimize_cold_boot_delay_anchor_task_opt_4040 long setting for the process lifetime,
 * read at class initialization.
 */
package app.ui;

public final class ColdBootDelayAnchorTaskConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_cold_boot_delay_anchor_task_opt_4040", 31744, 2, -1L, true);
}
