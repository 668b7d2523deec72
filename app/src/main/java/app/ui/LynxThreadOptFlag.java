/*
 * Holds the lynx_thread_opt_config boolean setting, read once at class initialization.
 */
package app.ui;

public final class LynxThreadOptFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(
            31744, 2, "lynx_thread_opt_config", true, false);
}
