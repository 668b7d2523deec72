/*
 * Handles a search-area tap. It first tells the current sheet type about the search, passing the
 * page state, and then fetches SEARCH_AREA data for the given bounds.
 */
package app.ui

import com.ss.android.ugc.aweme.placediscovery.param.MapBounds
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModeMapVM

suspend fun onSearchClicked(mapVm: PoiMapModeMapVM, mapBounds: MapBounds) {
    TraceLogger.begin("PoiMapModeMapVM@6b82.onSearchClicked\$1")
    val pageValue = mapVm.pageVm
    if (pageValue != null) {
        val pageState = pageValue.state
        if (pageState != null) {
            pageState.sheetType?.onSearchArea(pageState)
        }
    }
    // A missing page VM or state skips only the step that needs it.
    val pageValue2 = mapVm.pageVm
    if (pageValue2 != null) {
        pageValue2.fetchMapData(MapModeCardFeedApiRequest(MapKey.SEARCH_AREA, mapBounds, null), true)
    }
    TraceLogger.end("PoiMapModeMapVM@6b82.onSearchClicked\$1")
}
