/*
 * Converts a PoiLocation to LatLng2 and returns null unless both latitude and longitude are
 * present; a missing latitude means longitude is never read.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi_api.model.PoiLocation;

public final class PoiLocationConverter {
    public static final LatLng2 toLatLng(PoiLocation poiLocation) {
        Double lat = poiLocation.getLat();
        if (lat != null) {
            double d = lat.doubleValue();
            Double lng = poiLocation.getLng();
            if (lng != null) {
                return new LatLng2(d, lng.doubleValue());
            }
        }
        return null;
    }
}
