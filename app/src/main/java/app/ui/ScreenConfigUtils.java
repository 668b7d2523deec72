/*
 * Reads the host activity's theme, locale, orientation, UI mode, screen sizes and display density
 * into a ScreenConfigSnapshot. buildScreenConfig takes the Configuration from the activity's
 * resources, resolves the locale through getLocaleString, then reads DisplayMetrics. If resources,
 * configuration, locale or metrics is missing, it returns null instead of a partial snapshot.
 */
package app.ui;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;
import androidx.fragment.app.FragmentActivity;

public final class ScreenConfigUtils {

    /**
     * Below API level N this reads the single legacy locale field. From N on it takes the first
     * entry of the locale list and falls back to the legacy field when the list is empty. It
     * returns null when neither source yields a locale.
     */
    public static String getLocaleString(Configuration configuration) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Locale locale = configuration.locale;
            if (locale != null) {
                return locale.toString();
            }
            return null;
        }
        LocaleList localeList = configuration.getLocales();
        if (!localeList.isEmpty()) {
            return localeList.get(0).toString();
        }
        Locale tempLocale = configuration.locale;
        if (tempLocale != null) {
            return tempLocale.toString();
        }
        return null;
    }

    public static ScreenConfigSnapshot buildScreenConfig(FragmentActivity hostActivity) {
        // The theme hash is read before resources are checked, so it is computed even on paths
        // that return null.
        int themeHash = hostActivity.getTheme().hashCode();
        Resources resources = hostActivity.getResources();
        if (resources == null) {
            return null;
        }
        Configuration configuration = resources.getConfiguration();
        if (configuration != null) {
            String locale = getLocaleString(configuration);
            // A missing locale aborts the whole snapshot.
            if (locale == null) {
                return null;
            }
            int orientation = configuration.orientation;
            int uiMode = configuration.uiMode;
            int screenWidthDp = configuration.screenWidthDp;
            int screenHeightDp = configuration.screenHeightDp;
            int smallestScreenWidthDp = configuration.smallestScreenWidthDp;
            // Resources are fetched and null-checked a second time before the display metrics are
            // read.
            Resources resources2 = hostActivity.getResources();
            if (resources2 == null) {
                return null;
            }
            DisplayMetrics displayMetrics = resources2.getDisplayMetrics();
            if (displayMetrics != null) {
                float density = displayMetrics.density;
                int densityDpi = displayMetrics.densityDpi;
                float scaledDensity = displayMetrics.scaledDensity;
                return new ScreenConfigSnapshot(themeHash, locale, orientation, uiMode, screenWidthDp, screenHeightDp, smallestScreenWidthDp, density, densityDpi, scaledDensity);
            }
        }
        // Reached when the configuration or the display metrics is null.
        return null;
    }
}
