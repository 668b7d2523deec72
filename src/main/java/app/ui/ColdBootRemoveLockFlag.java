/*
 * Reads optimize_cold_boot_preload_layout_remove_lock_opt once during class initialization,
 * passing true as the final argument.
 */
package app.ui;

public final class ColdBootRemoveLockFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_cold_boot_preload_layout_remove_lock_opt", true, true);
        enabled = value;
    }
}
