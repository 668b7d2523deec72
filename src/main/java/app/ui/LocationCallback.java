/*
 * Location listener that, on success, stores a latitude and longitude pair in an ObjectHolder
 * shared with whoever created it, so that code can read the result afterwards. On error the holder
 * is left as it was.
 */
package app.ui;

import com.bytedance.i18n.location.api.LocationData;

import kotlin.Pair;

public final class LocationCallback implements LocationListener2 {
    public final ObjectHolder<Pair<Double, Double>> locationHolder;

    public LocationCallback(ObjectHolder<Pair<Double, Double>> objectRef) {
        this.locationHolder = objectRef;
    }

    @Override
    public final void onLocationSuccess(LocationData locationData) {
        String msg = StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("get location data successfully, location=")
                .append(locationData.latitude).append(',').append(locationData.longitude));

        // Any earlier value is overwritten. first is the latitude and second is the longitude,
        // both taken straight from the LocationData.
        this.locationHolder.element = new Pair<>(locationData.latitude, locationData.longitude);
    }

    @Override
    public final void onError(int errorCode, String errMsg) {
        // Only a message string is built here; the holder is not touched, so readers see its
        // previous contents.
        String msg = StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("get location data failed, errMsg=")
                .append(errMsg));
    }
}
