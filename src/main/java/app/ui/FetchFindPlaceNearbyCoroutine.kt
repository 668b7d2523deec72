/*
 * Requests nearby-place map data through the map VM's page VM. Then, only while the sheet shows
 * the card view, it either selects the first POI of the page's response or lets the sheet type
 * react when there is no POI.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModeMapVM

suspend fun fetchFindPlaceNearby(mapVm: PoiMapModeMapVM) {
        TraceLogger.begin("PoiMapModeMapVM@6b82.fetchDataFromFindPlaceNearby\$1")
        val pageVm = mapVm.pageVm
        if (pageVm != null) {
            pageVm.fetchMapData(
                MapModeCardFeedApiRequest(
                    MapKey.FIND_PLACES_NEARBY,
                    null,
                    null,
                ),
                false,
            )
        }
        val vm = mapVm.pageVm
        // pageVm is read again before each step, so a null page VM skips that step without
        // stopping the rest.
        if (vm?.state?.sheetType == PoiMapModeSheetType.CARD_VIEW) {
            val response = vm?.mapResponse
            val list = response?.poiList
            val firstCard = list?.firstOrNull()
            // The response is read only after fetchMapData returns. A null response, a null list
            // or an empty list all count as having no first card.
            if (firstCard == null) {
                val pageValue2 = mapVm.pageVm
                if (pageValue2 != null) {
                    val pageValue3 = pageValue2.state
                    if (pageValue3 != null) {
                        pageValue3.sheetType?.onFindPlacesNearby(pageValue3)
                    }
                }
            } else {
                mapVm.pageVm?.selectPoi(firstCard.poiId, true)
            }
        }
        TraceLogger.end("PoiMapModeMapVM@6b82.fetchDataFromFindPlaceNearby\$1")
    }
