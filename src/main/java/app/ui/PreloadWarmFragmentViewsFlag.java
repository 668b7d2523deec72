/*
 * Reads the boolean "optimize_preloadwarmfragmentviews" from SettingsProvider once, when the class
 * initializes.
 */
package app.ui;

public final class PreloadWarmFragmentViewsFlag {
    public static final boolean preloadWarmFragmentViews;

    static {
        preloadWarmFragmentViews = SettingsProvider.getPrimaryProvider().getBooleanValue(31744, "optimize_preloadwarmfragmentviews", true, false);
    }
}
