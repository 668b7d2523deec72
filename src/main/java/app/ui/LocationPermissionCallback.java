package app.ui;

import android.app.Activity;

import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Permission callback that sends each outcome to its own optional handler. On success it reads the
 * permission state from the service for the stored activity, together with whether location is
 * enabled, and passes both to successCallback. Codes go unchanged to codeCallback, and errors with
 * their message go to errorCallback. Any handler may be null, and then that outcome is silently
 * dropped. The HostActivity argument is stored in an Activity field, so HostActivity must be an
 * Activity subtype.
 */
public final class LocationPermissionCallback implements PermissionCallback5 {
    public final Activity activity;
    public final ILocationBaseServiceForMT locationService;

    public final Function2<Boolean, Boolean, Unit> successCallback;
    public final Function1<Integer, Unit> codeCallback;
    public final Function2<Integer, String, Unit> errorCallback;

    public LocationPermissionCallback(
        Function1<Integer, Unit> codeCallback,
        ILocationBaseServiceForMT locationService,
        HostActivity activity,
        Function2<Boolean, Boolean, Unit> successCallback,
        Function2<Integer, String, Unit> errorCallback
    ) {
        this.codeCallback = codeCallback;
        this.locationService = locationService;
        this.activity = activity;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onSuccess() {
        // Success does not assume the permission is granted; it asks the service for the real
        // state for this activity.
        boolean isPermissionGranted = locationService.isPermissionGranted(activity);
        boolean isLocationEnabled = locationService.isLocationEnabled();
        if (successCallback != null) {
            successCallback.invoke(isPermissionGranted, isLocationEnabled);
        }
    }

    @Override
    public void onCode(int i) {
        if (codeCallback != null) {
            // The code is passed on unchanged, and nothing here interprets it.
            codeCallback.invoke(i);
        }
    }

    @Override
    public void onError(int i, String s) {
        if (errorCallback != null) {
            errorCallback.invoke(i, s);
        }
    }
}
