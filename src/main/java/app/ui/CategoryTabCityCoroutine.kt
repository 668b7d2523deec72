/*
 * Traces a map fetch keyed CITY_INITIAL that, unlike the tab-change fetch, sends no bounds and
 * passes false.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM

suspend fun categoryTabCity(vm: PoiMapModePageVM) {
    TraceLogger.begin("PoiMapModePageVM@49e4.handleCategoryTabSelected\$3")
    vm.fetchMapData(
        MapModeCardFeedApiRequest(MapKey.CITY_INITIAL, null, null),
        false,
    )
    TraceLogger.end("PoiMapModePageVM@49e4.handleCategoryTabSelected\$3")
}
