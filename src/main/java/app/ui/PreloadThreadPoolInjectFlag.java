/*
 * Reads optimize_preload_thread_pool_inject_3990 once during class initialization, and enabled
 * stays fixed for the process.
 */
package app.ui;

public final class PreloadThreadPoolInjectFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_preload_thread_pool_inject_3990", true, false);
        enabled = value;
    }
}
