/*
 * Answers location permission and location service questions for a context. The two permission
 * checks wrap their work in a result value and turn any throwable into false; the fine check also
 * requires the coarse permission. The enabled check asks LocationManager on API 28 and later and
 * reads the location_mode setting before that, rethrowing any failure unchecked.
 */
package app.ui;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

public final class LocationUtils {
    public static final boolean hasCoarseLocationPermission(Context context) {
        Object result;
        try {
            // A result of 0 means granted, matching PackageManager.PERMISSION_GRANTED. The
            // resulting boolean is stored as the success value.
            result = PermissionHelper.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
            ResultCompat.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultCompat.constructor_impl(result);
        }
        // A failure wrapper yields false; otherwise the stored Boolean is returned.
        return (Boolean) (ResultCompat.exceptionOrNull_impl(result) != null ? Boolean.FALSE : result);
    }

    public static final boolean hasFineLocationPermission(Context context) {
        Object result;
        try {
            // Fine access counts only when coarse access is also granted, so either permission
            // missing gives false.
            result = PermissionHelper.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    && hasCoarseLocationPermission(context);
            ResultCompat.constructor_impl(result);
        } catch (Throwable e) {
            result = new ResultFailure(e);
            ResultCompat.constructor_impl(result);
        }
        return (Boolean) (ResultCompat.exceptionOrNull_impl(result) != null ? Boolean.FALSE : result);
    }

    public static final boolean isLocationEnabled(Context context) {
        try {
            boolean enabled = false;
            if (Build.VERSION.SDK_INT >= 28) {
                Object service = ContextExtKt.getSystemService(ContextExtKt.getApplicationContext(context), "location");
                if (service instanceof LocationManager) {
                    LocationManager manager = (LocationManager) service;
                    if (manager != null) {
                        enabled = manager.isLocationEnabled();
                    }
                }
            } else if (Settings.Secure.getInt(context.getContentResolver(), "location_mode") != 0) {
                return true;
            }
            return enabled;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
