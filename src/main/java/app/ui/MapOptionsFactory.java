/*
 * Converts a MapConfig into a GoogleMapOptions. It maps the map type enum to the integer code
 * GoogleMap uses for that type, copies the compass, rotate, zoom-controls and tilt flags, and sets
 * a zoom only when one is present.
 */
package app.ui;

import com.google.android.gms.maps.GoogleMapOptions;

public final class MapOptionsFactory {
    public static final GoogleMapOptions create(MapConfig config) {
        GoogleMapOptions options = new GoogleMapOptions();
        MapType mapType = config.mapType;
        // Starts at 1 so that MAP_TYPE_NORMAL, whose case only breaks, keeps the normal-map code.
        int type = 1;
        switch (mapType) {
            case MAP_TYPE_HYBRID:
                type = 4;
                break;
            case MAP_TYPE_NONE:
                type = 0;
                break;
            case MAP_TYPE_NORMAL:
                break;
            case MAP_TYPE_SATELLITE:
                type = 2;
                break;
            case MAP_TYPE_TERRAIN:
                type = 3;
                break;
            default:
                // Reached only for an enum value that has no case. A null mapType throws
                // NullPointerException at the switch instead.
                throw new NoWhenBranchException();
        }
        options.zzd = type;
        options.zzi = config.compassEnabled;
        options.zzh = config.rotateEnabled;
        options.zzk = config.zoomControlsEnabled;
        options.zzj = config.tiltEnabled;
        Double zoom = config.zoom;
        if (zoom != null) {
            // The zoom is narrowed from double to float, so 15.0 becomes 15.0f, and precision
            // beyond float range is lost.
            options.zzo = (float) zoom.doubleValue();
        }
        return options;
    }
}
