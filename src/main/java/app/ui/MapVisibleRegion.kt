/*
 * Serializable map area made of four optional corner points plus optional bounds.
 */
package app.ui

import java.io.Serializable

data class MapVisibleRegion(
    val nearLeft: LatLng2? = null,
    val nearRight: LatLng2? = null,
    val farLeft: LatLng2? = null,
    val farRight: LatLng2? = null,
    val bounds: PoiMapBounds? = null
) : Serializable
