/*
 * Serializable map settings: POI position, latitude and longitude bounds, zoom limits, interaction
 * flags, address data and extra marker points, where poiMarkers defaults to empty.
 */
package app.ui

import java.io.Serializable

data class LynxMapData(
    val poiLat: Double,
    val poiLng: Double,
    val defaultZoomLevel: Double,
    val maxLat: Double,
    val minLat: Double,
    val maxLng: Double,
    val minLng: Double,
    val minUIZoomLevel: Double,
    val maxUIZoomLevel: Double,
    val disableInteraction: Boolean,
    val poiId: String,
    val enterFrom: String,
    val address: String,
    val poiMarkers: List<LatLng> = emptyList(),
    val disableSingleFingerMove: Boolean
) : Serializable
