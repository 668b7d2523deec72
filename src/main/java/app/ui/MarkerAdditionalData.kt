/*
 * Holds optional point-of-interest details attached to a map marker.
 */
package app.ui

data class MarkerAdditionalData(
    val poiId: String? = null,
    val poiName: String? = null,
    val latLon: LatLng? = null,
    val isHighLight: Boolean = false,
    val l2Name: String? = null,
    val category: String? = null,
)
