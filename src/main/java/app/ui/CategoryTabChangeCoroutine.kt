/*
 * Wraps a tab-change map fetch in trace begin and end markers, requesting data keyed CHANGE_TAB
 * for the given bounds with the flag set to true.
 */
package app.ui

import com.ss.android.ugc.aweme.placediscovery.param.MapBounds
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM

suspend fun categoryTabChange(vm: PoiMapModePageVM, mapBounds: MapBounds) {
    TraceLogger.begin("PoiMapModePageVM@49e4.handleCategoryTabSelected\$4")
    vm.fetchMapData(
        MapModeCardFeedApiRequest(MapKey.CHANGE_TAB, mapBounds, null),
        true,
    )
    TraceLogger.end("PoiMapModePageVM@49e4.handleCategoryTabSelected\$4")
}
