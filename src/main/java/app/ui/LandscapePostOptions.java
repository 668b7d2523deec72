/*
 * Decides whether the "upload_landscape_post_opt" experiment is on, treating values 1 and 2 as
 * enabled.
 */
package app.ui;

/**
 * Setting check for the "upload_landscape_post_opt" experiment.
 */
public final class LandscapePostOptions {
    public static final LandscapePostOptions INSTANCE = new LandscapePostOptions();

    /**
     * For example, 2 fails the first test, the value is read again and matches, so the result is
     * true; 0 gives false. A value of 1 ends the check after one read.
     */
    public static boolean isLandscapePostOptEnabled() {
        int abTestValue = SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "upload_landscape_post_opt", true);

        return abTestValue == 1
            || SettingsProvider.getPrimaryProvider().getIntValue(31744, 0, "upload_landscape_post_opt", true) == 2;
    }
}
