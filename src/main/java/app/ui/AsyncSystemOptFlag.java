/*
 * Reads optimize_async_system_opt once, when the class initializes, then stays fixed.
 */
package app.ui;

public final class AsyncSystemOptFlag {
    public static final boolean enabled = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_async_system_opt", true, false);
}
