/*
 * View state for the filter: optional landmark and distance lists, their scroll positions and an
 * error-page flag.
 */
package app.ui

data class PoiMapModeFilterState(
        val landmarkList: List<PoiMapModeFilterLandmarkItem>? = null,
        val distanceList: List<PoiMapModeFilterDistanceItem>? = null,
        val landmarkScrollPosition: Int? = null,
        val distanceScrollPosition: Int? = null,
        val showErrorPage: Boolean = false
) : ViewState
