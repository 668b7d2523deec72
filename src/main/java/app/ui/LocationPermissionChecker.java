/*
 * Answers whether location permission is granted by asking the host app context service about the
 * given Android context.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

public final class LocationPermissionChecker {
    public static final int initialValue = 0;

    public static boolean isLocationGranted(Context context) {
        return ServiceLocator26.getService(IHostAppContext.class).isLocationPermissionGranted(context);
    }
}
