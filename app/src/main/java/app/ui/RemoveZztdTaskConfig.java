/*
 * Holds the optimize_remove_zztd_task_opt_3980 long setting, read once at class initialization.
 */
package app.ui;

public final class RemoveZztdTaskConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_remove_zztd_task_opt_3980", 31744, 2, -1L, true);
}
