/*
 * Reads the boolean "optimize_preloadtabs" from SettingsProvider once, at class initialization.
 */
package app.ui;

public final class PreloadTabsFlag {
    public static final boolean preloadTabs;

    static {
        preloadTabs = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "optimize_preloadtabs", true, false);
    }
}
