/*
 * Reads optimize_preload_type_config_list_opt once, when the class initializes, into enabled.
 */
package app.ui;

public final class PreloadTypeConfigListFlag {
    public static final boolean enabled =
        SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_preload_type_config_list_opt", true, false);
}
