package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageChecker {
    /**
     * Checks if an app with the given package name is installed
     * @param context The context
     * @param packageName The package name to check
     * @return true if the app is installed, false otherwise
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Null or empty input returns false without querying the package manager.
            if (context == null || packageName == null || packageName.isEmpty()) {
                return false;
            }

            PackageManager pm = context.getPackageManager();
            // Any lookup exception, including an unknown name, counts as not installed. The outer
            // catch only logs other failures.
            try {
                PackageInfo info = ViewUtils5.getPackageInfo(pm, packageName, PackageManager.GET_SIGNATURES);
                if (info != null) {
                    return true;
                }
            } catch (Exception ignored) {
                // The package doesn't exist
            }
        } catch (Exception e) {
            ViewUtils5.logError(e);
        }
        
        return false;
    }
}
