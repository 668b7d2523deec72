/*
 * Reads optimize_main_tab_async_runnable_3770 once during class initialization, and enabled stays
 * fixed for the process.
 */
package app.ui;

public final class MainTabAsyncRunnableFlag {
    public static final boolean enabled;

    static {
        boolean value = SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_main_tab_async_runnable_3770", true, false);
        enabled = value;
    }
}
