/*
 * Carries nullable longitude and latitude doubles with its own printed form.
 */
package app.ui

data class LocationInfo2(val longitude: Double?, val latitude: Double?) {
    override fun toString(): String =
        "ECLocationInfo(longitude=$longitude, latitude=$latitude)"
}
