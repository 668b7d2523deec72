package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.android.livesdkapi.host.IHostAppContext;

/**
 * The app's answer to the live rooms' IHostAppContext: its application, a release build (neither
 * offline nor a local test), in the background when no activity is resumed, and whether a location
 * permission is granted. ServiceManager finds it through META-INF/services.
 */
public final class HostAppContextImpl implements IHostAppContext {
    @Override
    public Context context() {
        return ApplicationHolder.getApplication();
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public boolean isLocalTest() {
        return false;
    }

    @Override
    public boolean isAppBackground() {
        return ActivityStack2.isBackground();
    }

    @Override
    public boolean isLocationPermissionGranted() {
        return isLocationPermissionGranted(context());
    }

    @Override
    public boolean isLocationPermissionGranted(Context context) {
        return context != null
                && (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }
}
