/*
 * Bundles a location-detail response, both as a string and as a typed object, with its
 * coordinates.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.map.positionselection.PositionSelectionApi

internal data class LocationDetailInfoResponseWrapper(
    val rowResponse: String?,
    val response: PositionSelectionApi.LocationDetailInfoResponse?,
    val latLon: LatLon,
)
