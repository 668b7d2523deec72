/*
 * Holds the integer setting 4350_startup_jank_appsflyer_delay, read once in the field initializer.
 */
package app.ui;

public final class StartupJankAppsFlyerDelayFlag {
    public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "4350_startup_jank_appsflyer_delay", true);
}
