/*
 * Holds the boolean setting dynamic_feature_install_log_enable, fetched once at class
 * initialization.
 */
package app.ui;

public final class DynamicFeatureInstallLogEnableFlag {
    public static final boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "dynamic_feature_install_log_enable", true, false);
}
