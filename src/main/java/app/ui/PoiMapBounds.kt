package app.ui

import java.io.Serializable

/**
 * A rectangular geographic region defined by southwest and northeast corners.
 *
 * Supports center computation and point containment tests, optionally
 * widened by a screen-pixel margin.
 */
data class PoiMapBounds(
    val southwest: LatLng,
    val northeast: LatLng,
) : Serializable {

    /**
     * The geographic center of this bounds, handling the antimeridian.
     *
     * When the bounds wrap around the 180th meridian (e.g. SW lon 170 → NE lon -170),
     * the center longitude is computed on the unwrapped axis and then normalized
     * back to [-180, 180).
     */
    fun center(): LatLng {
        val lat = (southwest.lat + northeast.lat) / 2.0
        val lon = if (southwest.lon <= northeast.lon) {
            (southwest.lon + northeast.lon) / 2.0
        } else {
            // For example, SW 170 and NE -170 become 170 and 190, giving a mean of 180.
            val unwrappedNe = northeast.lon + 360.0
            (unwrappedNe + southwest.lon) / 2.0
        }
        // For inputs in [-180, 180], lon + 180 is non-negative, so % gives [0, 360) and the result
        // is in [-180, 180). For example, 180 becomes -180.
        return LatLng(lat, (lon + 180.0) % 360 - 180.0)
    }

    /** Whether [point] falls within these bounds (inclusive). */
    operator fun contains(point: LatLng): Boolean =
        point.lat in southwest.lat..northeast.lat &&
            point.lon in southwest.lon..northeast.lon

    /** Whether the coordinates at [lat]/[lon] fall within these bounds (inclusive). */
    fun contains(lat: Double, lon: Double): Boolean =
        lat in southwest.lat..northeast.lat &&
            lon in southwest.lon..northeast.lon

    /**
     * Whether [lat]/[lon] fall within these bounds widened on every side by
     * [marginPx] screen pixels at map zoom level [zoom].
     *
     * Uses a simple latitude-adjusted meter-to-degree conversion:
     * - 1° latitude ≈ 111 319 meters
     * - 1° longitude ≈ 111 319 × cos(latitude) meters
     */
    fun contains(lat: Double, lon: Double, zoom: Float, marginPx: Int): Boolean {
        val centerLat = Math.toRadians(center().lat)
        // The pixel-to-meter factor halves per whole zoom level. A fractional zoom is truncated,
        // so 4.9 uses 1 shl 4 = 16.
        val outsetMeters = marginPx * (Math.cos(centerLat) * 156543.03392 / (1 shl zoom.toInt()))
        val latDeltaDeg = outsetMeters / 111319.0
        // cos(centerLat) cancels against the one in outsetMeters, so the longitude margin doesn't
        // depend on latitude.
        val lonDeltaDeg = outsetMeters / (Math.cos(centerLat) * 111319.0)
        // Each edge is inclusive and widened by the margin.
        return southwest.lat - latDeltaDeg <= lat && lat <= northeast.lat + latDeltaDeg &&
            southwest.lon - lonDeltaDeg <= lon && lon <= northeast.lon + lonDeltaDeg
    }

    override fun toString(): String = "SNMapBounds(southwest=$southwest, northeast=$northeast)"
}
