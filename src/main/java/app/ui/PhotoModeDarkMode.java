/*
 * Computes two dark-mode flags once at class load from the theme check and a settings value, and
 * uses them to decide dark mode for the explore page. Because the fields are static final, later
 * theme or setting changes are not seen.
 */
package app.ui;

import android.content.Context;

import kotlin.text.u;

public final class PhotoModeDarkMode {
    public static final boolean darkModeEnabled;
    public static final boolean darkModeDisabled;

    static {
        // Both flags share the theme check and split on the full-page dark mode setting.
        boolean settingEnabled = SettingsManager2.getPrimaryProvider()
                .getBooleanValue(31744, "enable_photomode_fullpage_dark_mode", true, false);
        darkModeEnabled = DarkThemeChecker.isDarkTheme() && settingEnabled;
        // At most one flag is true, and both are false when the theme check fails.
        darkModeDisabled = DarkThemeChecker.isDarkTheme() && !settingEnabled;
    }

    public static boolean shouldUseDarkMode(Context context, String pageName, boolean isEnabled) {
        boolean condition = false;
        if (pageName == null) {
            return false;
        }
        if (context == null) {
            return false;
        }
        // Requires a page name that passes the u.LJIJ check against homepage_explore and a context
        // not in night mode; any other page returns false.
        boolean explorePage = u.LJIJ(pageName, "homepage_explore", true) && !ThemeUtils.isNightMode(context);
        if (explorePage) {
            // Example: dark theme with the setting off makes darkModeDisabled true, so a call with
            // isEnabled false returns true.
            condition = isEnabled ? darkModeEnabled : darkModeDisabled;
        }
        return condition;
    }
}
