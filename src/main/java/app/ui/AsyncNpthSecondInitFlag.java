/*
 * Reads optimize_async_npth_second_init_task once, when the class initializes.
 */
package app.ui;

public final class AsyncNpthSecondInitFlag {
    public static final boolean enabled =
        SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_async_npth_second_init_task", true, true);
}
