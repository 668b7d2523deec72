/*
 * Holds the optimize_delay_abcid_task_opt_3980 long setting, read once at class initialization.
 */
package app.ui;

public final class DelayAbcidTaskConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_delay_abcid_task_opt_3980", 31744, 2, -1L, true);
}
