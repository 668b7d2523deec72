/*
 * Keeps the optimize_downgrade_preload_inbox_solve_result long setting, read once when the class
 * initializes.
 */
package app.ui;

public final class PreloadInboxSolveResultConfig {
    public static final long value = SettingsManager2.getPrimaryProvider().getLong(
            "optimize_downgrade_preload_inbox_solve_result", 31744, 2, 10000L, true);
}
