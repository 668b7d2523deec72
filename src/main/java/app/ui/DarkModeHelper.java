/*
 * Decides whether dark colors apply. An app-wide mode in DarkModeManager.currentMode overrides the
 * system setting, and only the value -1 defers to the device configuration.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class DarkModeHelper {

    public static final int NIGHT_MODE_DEFAULT = 0;


    /**
     * Traced case by case: -1 reads the configuration, 2 returns true, and 1 or any other value
     * returns false.
     */
    public static boolean isDarkMode(Context context) {
        int currentMode = DarkModeManager.currentMode;
        if (currentMode == -1) {
            return isAppInDarkMode(context);
        }
        if (currentMode == 1) {
            return false;
        }
        if (currentMode != 2) {
            return false;
        }
        return true;
    }

    private static boolean isAppInDarkMode(Context context) {
        Configuration configuration;
        Resources resources = context != null ? context.getResources() : null;
        if (resources == null || (configuration = resources.getConfiguration()) == null) {
            return false;
        }
        // Masks uiMode with 48 and reports dark only when the result is 32. A null context,
        // resources or configuration yields false before this point.
        Integer valueOf = Integer.valueOf(configuration.uiMode & 48);
        if (valueOf == null) {
            return false;
        }
        if (valueOf.intValue() == 32) {
            return true;
        }
        return false;
    }
}
