/*
 * Holds the integer setting 4430_startup_jank_fps_downgrade, read once in the field initializer.
 */
package app.ui;

public final class StartupJankFpsDowngradeFlag {
    public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 0, "4430_startup_jank_fps_downgrade", true);
}
