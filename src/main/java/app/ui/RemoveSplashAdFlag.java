/*
 * Reads optimize_remove_splash_ad_opt once, when the class initializes, into enabled.
 */
package app.ui;

public final class RemoveSplashAdFlag {
    public static final boolean enabled =
        SettingsProvider.getPrimaryProvider().getBoolean(31744, 2, "optimize_remove_splash_ad_opt", true, false);
}
