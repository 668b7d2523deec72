/*
 * Adapts location listener events to a three-argument callback: a fix becomes (true, point, null)
 * and an error becomes (false, null, message). Each event invokes the callback once.
 */
package app.ui;

import com.bytedance.i18n.location.api.LocationData;

import kotlin.Unit;

/**
 * Forwards location results to a callback as (success, location, error message).
 */
public final class LocationCallbackAdapter implements LocationResultListener {

    public final ThreeArgCallback<Boolean, LocationPoint, String, Unit> callback;

    public LocationCallbackAdapter(ThreeArgCallback<? super Boolean, ? super LocationPoint, ? super String, Unit> callback) {
        this.callback = (ThreeArgCallback<Boolean, LocationPoint, String, Unit>) callback;
    }

    @Override
    public final void onLocation(LocationData locationData) {
        ThreeArgCallback<Boolean, LocationPoint, String, Unit> threeArgCallback = this.callback;
        Boolean bool = true;
        double longitude = locationData.longitude;
        double latitude = locationData.latitude;
        // LocationPoint receives longitude first, then latitude.
        threeArgCallback.invoke(bool, new LocationPoint(longitude, latitude), null);
    }

    @Override
    public final void onError(int code, String message) {
        // The numeric error code is not passed on; only the message reaches the callback.
        ThreeArgCallback<Boolean, LocationPoint, String, Unit> threeArgCallback = this.callback;
        Boolean bool = false;
        threeArgCallback.invoke(bool, null, message);
    }
}
