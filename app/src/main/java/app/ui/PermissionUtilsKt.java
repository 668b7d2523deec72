/*
 * Exposes Activity.shouldShowRequestPermissionRationale as a static helper that takes the activity
 * as its first argument.
 */
package app.ui;

import android.app.Activity;

public final class PermissionUtilsKt {
    public static final boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
