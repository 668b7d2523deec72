/*
 * Fetches POI data for every landmark card at the same time. Each result is written back into
 * newList at the index that came with its card. Then the view model's card-list response is
 * rebuilt from the updated list, and landMarkRendered is posted.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.poi.revisit.api.PoiRevisitApi
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.checkAndRenderLandmarkContinuation(
    landMarkCardPairList: List<Triple<Int, PoiRevisitApi.PoiRevisitCardModel, PoiMapModeRequest>>,
    model: PoiRevisitViewModel,
    newList: MutableList<PoiRevisitApi.PoiRevisitCardModel>
) {
    TraceLogger.traceBegin("PoiRevisitViewModel@2086.checkAndRenderLandMarker\$2")
    // The Int in each Triple is the card's slot in newList. It is passed through fetchPoiCard
    // unchanged so each result knows where it belongs.
    val deferredList = landMarkCardPairList.map { item ->
        async {
            fetchPoiCard(
                item.first,
                item.second,
                model,
                item.third
            )
        }
    }

    val result = deferredList.awaitAll()
    val resultIds = result.map { it.second.poiId }
    // The string built here is discarded, so this line has no effect on the result.
    resultIds.toString()

    result.forEach {
        ListProtector.set(newList, it.first, it.second)
    }

    // If revisitCardListResponse is null, it stays null and the updated newList is not published.
    // landMarkRendered is still posted as true.
    val response = model.revisitCardListResponse?.let {
        PoiRevisitApi.PoiRevisitCardListResponse(newList, it.distanceIndex)
    }
    model.revisitCardListResponse = response
    model.landMarkRendered.postValue(true)
    TraceLogger.traceEndAndReset("PoiRevisitViewModel@2086.checkAndRenderLandMarker\$2")

}
