/*
 * Captured at class initialization; its last getBoolean argument is true, not false.
 */
package app.ui;

public final class ColdBootHookAppContextFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "optimize_cold_boot_hook_app_context", true, true);
}
