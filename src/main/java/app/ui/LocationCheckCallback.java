package app.ui;

import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Permission callback that reduces every outcome to a two-boolean report (permission granted,
 * location enabled) for an optional callback. Only onSuccess reports the permission as granted.
 * onCode and onError report it as not granted and ignore their code and message. Location
 * enablement is always read from the service when the call happens. The callback is only invoked
 * when it is not null. The service is queried even then, so a null service throws.
 */
public final class LocationCheckCallback implements PermissionCallback5 {
    public final ILocationBaseServiceForMT locationService;
    public final Function2<Boolean, Boolean, Unit> callback;

    public LocationCheckCallback(ILocationBaseServiceForMT locationService, Function2<? super Boolean, ? super Boolean, Unit> callback) {
        this.locationService = locationService;
        this.callback = (Function2<Boolean, Boolean, Unit>) callback;
    }

    @Override
    public void onSuccess() {
        boolean isPermissionGranted = true;
        boolean isLocationEnabled = locationService.isLocationEnabled();
        if (callback != null) {
            // The permission flag is fixed to true here and is not queried, unlike
            // LocationPermissionCallback.
            callback.invoke(isPermissionGranted, isLocationEnabled);
        }
    }

    @Override
    public void onCode(int i) {
        boolean isPermissionGranted = false;
        boolean isLocationEnabled = locationService.isLocationEnabled();
        if (callback != null) {
            // The result code is ignored, so every code counts as a denial.
            callback.invoke(isPermissionGranted, isLocationEnabled);
        }
    }

    @Override
    public void onError(int i, String s) {
        boolean isPermissionGranted = false;
        boolean isLocationEnabled = locationService.isLocationEnabled();
        if (callback != null) {
            callback.invoke(isPermissionGranted, isLocationEnabled);
        }
    }
}
