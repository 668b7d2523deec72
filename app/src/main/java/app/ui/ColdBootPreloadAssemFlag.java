/*
 * Holds the optimize_cold_boot_preload_assem_opt_4300 boolean, read once, so later setting changes
 * are not seen.
 */
package app.ui;

public final class ColdBootPreloadAssemFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(
            31744, 2, "optimize_cold_boot_preload_assem_opt_4300", true, false);
}
