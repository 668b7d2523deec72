/*
 * Caches at class load whether the landscape status bar is on. Only a setting value of exactly 1
 * enables it.
 */
package app.ui;

public final class LandscapeStatusBarConfig {
    public static final boolean statusBarEnabled;

    static {
        boolean previous = LandscapeStatusBarConfig.statusBarEnabled;
        statusBarEnabled = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "landscape_enable_status_bar", true) == 1;
    }
}
