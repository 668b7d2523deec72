/*
 * Loads map-mode POI data for one landmark card. It returns the card's index paired with a copy of
 * the card that has its POI list, error and loading flag updated.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeResponse
import com.ss.android.ugc.aweme.poi.revisit.api.PoiRevisitApi
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel

internal suspend fun fetchPoiCard(
    index: Int,
    model: PoiRevisitApi.PoiRevisitCardModel,
    viewModel: PoiRevisitViewModel,
    request: PoiMapModeRequest
): Pair<Int, PoiRevisitApi.PoiRevisitCardModel> {
    TraceLogger.traceBegin("PoiRevisitViewModel@2086.checkAndRenderLandMarker\$2\$deferredList\$1\$1")
    // Any exception, including the operator not being a PoiMapModeOperator, gives a null response,
    // so poiCards ends up null.
    val response: PoiMapModeResponse? = runCatching {
        (viewModel.mapModeDataSource.value.operator as PoiMapModeOperator).fetchPoiMapMode(request)
    }.getOrNull()

    // POIs whose keyCategory is exactly "Others" are dropped. The rest are arranged, then passed
    // through ListUtils.limit with 15.
    val cards = response?.poiList?.let { poiList ->
        ListUtils.limit(
            PoiCardListUtils.arrange(poiList.filter { it.keyCategory != "Others" }),
            15
        )
    }

    TraceLogger.traceEndAndReset("PoiRevisitViewModel@2086.checkAndRenderLandMarker\$2\$deferredList\$1\$1")

    // The error and isLoading are cleared even when the fetch failed.
    return index to model.copy(
        landMarkError = null,
        isLoading = false,
        poiCards = cards
    )
}
