/*
 * Projects geographic bounds onto spherical Mercator metres, normalising longitudes around a
 * center so that rectangles crossing the antimeridian stay contiguous.
 */
package app.ui;

public final class MercatorUtils {
    // Spherical Mercator y in metres; latitude is clamped to the projection's limit.
    public static final double latToMercatorY(double lat) {
        // Computes ln(tan(lat/2 + π/4)) times the 6378137 m radius; latitude 0 gives 0.
        return Math.log(Math.tan(Math.toRadians(MathUtils4.clamp(lat, -85.05112878, 85.05112878)) / 2 + 0.7853981633974483)) * 6.378137E06;
    }

    // Shifts lng by whole turns until it lies within 180 degrees of center.
    public static final double normalizeLongitude(double lng, double center) {
        double delta = lng - center;
        while(delta > 180.0) {
            lng -= 360;
            delta -= 360;
        }

        while(delta < -180.0) {
            lng += 360;
            delta += 360;
        }

        return lng;
    }

    public static final MercatorRect toMercatorRect(PoiMapBounds bounds, double center) {
        double west = MercatorUtils.normalizeLongitude(bounds.getSouthwest().getLon(), center);
        double east = MercatorUtils.normalizeLongitude(bounds.getNortheast().getLon(), center);
        // For bounds that cross the antimeridian, such as center 0, west 170 and east -170, east
        // is moved to 190; the 1e-12 slack leaves equal edges as they are.
        if(east < west - 1e-12) {
            east += 360.0;
        }

        return new MercatorRect(Math.toRadians(west) * 6.378137E06, MercatorUtils.latToMercatorY(bounds.getSouthwest().getLat()), Math.toRadians(east) * 6.378137E06, MercatorUtils.latToMercatorY(bounds.getNortheast().getLat()));
    }
}
