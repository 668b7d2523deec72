/*
 * Reads optimize_cold_boot_preload_layout_async_opt once, at class initialization, into enabled.
 */
package app.ui;

public final class ColdBootPreloadLayoutAsyncFlag {
    public static final boolean enabled =
        SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_cold_boot_preload_layout_async_opt", true, false);
}
