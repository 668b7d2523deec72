/*
 * Checks whether a package is installed by asking the PackageManager for that package's info. It
 * returns true when the info is non-null and false when the lookup reports that the name is not
 * found.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PackageInstallChecker {
    public static final int defaultValue = 0;

    public static final boolean isPackageInstalled(Context context, String packageName) {
        try {
            // lets the checked exception be caught below
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // Flags 0 asks for the basic package info with no extra data, and a non-null result
            // counts as installed.
            return ViewUtils5.getPackageInfo(context.getPackageManager(), packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            // NameNotFoundException means the package is absent, so it maps to false instead of
            // propagating.
            return false;
        }
    }
}
