/*
 * Native network delegate that answers parse-location requests. It turns the request's coordinates
 * into GpsPoint objects, resolves them through the LocationResolver and copies each result into a
 * Location on the response. SUCCESS is set only after the copy. Any Throwable along the way is
 * caught, wrapped as a failure and turned into a FAILURE action with an error message. The
 * split-text callbacks all return empty response objects.
 */
package app.ui;

import android.util.Log;

import com.bytedance.ilasdk.jni.LatLong;
import com.bytedance.ilasdk.jni.LatLongVector;
import com.bytedance.ilasdk.jni.Location;
import com.bytedance.ilasdk.jni.LocationResponse;
import com.bytedance.ilasdk.jni.LocationVector;
import com.bytedance.ilasdk.jni.NetworkDelegate;
import com.bytedance.ilasdk.jni.ParseLocationRequest;
import com.bytedance.ilasdk.jni.RequestAction;
import com.bytedance.ilasdk.jni.SplitTextRequest;
import com.bytedance.ilasdk.jni.SplitTextRequestV2;
import com.bytedance.ilasdk.jni.SplitTextRequestV4;
import com.bytedance.ilasdk.jni.SplitTextResponse;
import com.bytedance.ilasdk.jni.SplitTextResponseV2;
import com.bytedance.ilasdk.jni.SplitTextResponseV3;
import com.bytedance.ilasdk.jni.SplitTextResponseV4;

import java.util.ArrayList;
import java.util.List;

public final class LocationNetworkDelegate extends NetworkDelegate {
    public final LocationResolver locationService;

    public LocationNetworkDelegate(LocationResolver locationService) {
        this.locationService = locationService;
    }

    @Override
    public LocationResponse RequestParseLocation(ParseLocationRequest request) {
        StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("RequestParseLocation called, locationService=").append(locationService != null));
        LocationResponse response = new LocationResponse();
        // A null request returns the freshly created response with no request action or error
        // message set.
        if (request == null) {
            return response;
        }

        Object result;
        try {
            LatLongVector data = request.getData();
            // With no coordinates the method returns early with the untouched response, so neither
            // SUCCESS nor FAILURE is set.
            if (data == null || data.isEmpty()) {
                return response;
            }

            ArrayList<GpsPoint> gpsPoints = new ArrayList<>();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                LatLong latLong = data.get(i);
                // Null entries are dropped, so gpsPoints can be shorter than the request data.
                if (latLong != null) {
                    String encryptLat = latLong.getEncrypt_latitude_();
                    // Missing encrypted coordinates become empty strings. LocationResolver checks
                    // for an empty encrypted latitude and then falls back to the plain numbers.
                    if (encryptLat == null) {
                        encryptLat = "";
                    }
                    String encryptLng = latLong.getEncrypt_longitude_();
                    if (encryptLng == null) {
                        encryptLng = "";
                    }
                    gpsPoints.add(new GpsPoint(
                            latLong.getLatitude_(),
                            latLong.getLongitude_(),
                            encryptLat,
                            encryptLng,
                            latLong.getUse_encrypted_()
                    ));
                }
            }

            List<LocationData> results = null;
            if (!gpsPoints.isEmpty()) {
                int index = 0;
                for (GpsPoint point : gpsPoints) {
                    if (point.useEncrypted) {
                        index++;
                        if (index < 0) {
                            ListUtils9.throwIndexOverflow();
                            throw null;
                        }
                    }
                }
            }
            // Without a resolver, results stays null and the copy loop is skipped, yet the
            // response is still marked SUCCESS with zero locations.
            if (locationService != null) {
                results = locationService.resolveLocations(gpsPoints);
            }

            if (results != null) {
                results.size();
                for (LocationData locationData : results) {
                    Location location = new Location();
                    location.setContinent_(locationData.continent);
                    location.setCountry_(locationData.country);
                    location.setSubdivisions_(locationData.subdivisions);
                    location.setCity_(locationData.city);
                    location.setDistrict_(locationData.district);
                    location.setTown_(locationData.town);
                    location.setPlace_(locationData.place);
                    // Each location is added only when the response exposes a data vector; if
                    // getData returns null, that result is dropped.
                    LocationVector locationsOut = response.getData();
                    if (locationsOut != null) {
                        locationsOut.add(location);
                    }
                }
            }

            // SUCCESS is set only after every result is copied. If the copy throws, the catch
            // below sets FAILURE instead.
            response.setRequest_action_(RequestAction.SUCCESS);
            LocationVector returned = response.getData();
            // Log.d's int return becomes the success value checked below. Example: three copied
            // results log "returned 3 locations".
            result = Log.d("ILAMATERIALSDK", "RequestParseLocation: success, returned " + (returned != null ? returned.size() : 0) + " locations");
            Result2.wrap(result);
        } catch (Throwable error) {
            // A Throwable from the native accessors or the copy loop is captured as a
            // ResultFailure instead of propagating to the native caller.
            result = new ResultFailure(error);
            Result2.wrap(result);
        }

        // On the failure path the caught Throwable is read back here, and only then are FAILURE
        // and an error message written over the response.
        Throwable error = Result2.exceptionOrNull(result);
        if (error != null) {
            response.setRequest_action_(RequestAction.FAILURE);
            String message = error.getMessage();
            // A Throwable without a message still reports the text "unknown error".
            if (message == null) {
                message = "unknown error";
            }
            response.setError_msg_(message);
        }

        return response;
    }

    @Override
    public SplitTextResponse requestSpiltText(SplitTextRequest request) {
        // Text splitting is not handled here; each split-text variant returns a new, empty
        // response of its own type.
        return new SplitTextResponse();
    }

    @Override
    public SplitTextResponseV2 requestSpiltTextV2(SplitTextRequestV2 request) {
        return new SplitTextResponseV2();
    }

    @Override
    public SplitTextResponseV3 requestSpiltTextV3(SplitTextRequestV2 request) {
        return new SplitTextResponseV3();
    }

    @Override
    public SplitTextResponseV4 requestSpiltTextV4(SplitTextRequestV4 request) {
        return new SplitTextResponseV4();
    }
}
