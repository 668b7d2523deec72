/*
 * Holds an optional map position and a nullable isReal flag.
 */
package app.ui

data class MapDetailGpsInfo(
    val latLon: LatLng2? = null,
    val isReal: Boolean? = null,
)
