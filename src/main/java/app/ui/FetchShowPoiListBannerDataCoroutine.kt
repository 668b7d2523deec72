/*
 * Builds the coroutine body that loads the POI revisit banner and stores it on the view model. The
 * id comes from the detail and falls back to the view model's poiId; when neither exists, nothing
 * is fetched or changed. When the banner lists at least the service's maxCount POIs, a report
 * event is sent and hasMore is cleared. Any Exception is swallowed.
 */
package app.ui

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail
import com.ss.android.ugc.aweme.favorites.business.collection.vm.VideoCollectionContentViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.PoiRevisitBannerRelatedResponse
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import kotlinx.coroutines.CoroutineScope

fun fetchShowPoiListBannerDataCoroutine(
    detail: CollectionDetail?,
    viewModel: VideoCollectionContentViewModel
): suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("VideoCollectionContentViewModel@f4ab.fetchShowPoiListBannerData\$1")
    try {
        val id = detail?.id ?: viewModel.poiId
        if (id != null) {
            viewModel.poiId = id
            val iPoiService = pluggableSpi(IPoiService::class.java)
            val poiRevisitBanner: PoiRevisitBannerRelatedResponse? = iPoiService?.fetchPoiRevisitBanner(id)
            viewModel.poiRevisitBanner = poiRevisitBanner
            val iPoiService2 = pluggableSpi(IPoiService::class.java)
            // Without a service or metrics, the limit becomes Int.MAX_VALUE. For example, maxCount
            // 20 with 20 banner ids clears hasMore.
            val maxCount = iPoiService2?.getPoiMetrics()?.maxCount as Int? ?: Int.MAX_VALUE
            // A null banner or id list counts as zero ids.
            val size = poiRevisitBanner?.poiIdList?.size ?: 0
            if (size >= maxCount) {
                val iPoiService3 = pluggableSpi(IPoiService::class.java)
                if (iPoiService3 != null) {
                    val detailId = detail?.id
                    val name = detail?.name
                    val state = detail?.status?.state
                    iPoiService3.reportPoiEvent(size, detailId, name, CollectionTypeMapper.mapType(state))
                }
                viewModel.hasMore = false
            }
            // This runs whether or not the limit was reached, as long as an id was found.
            viewModel.setState { copy(fetchBannerData = OneShot(true)) }
        }
    } catch (e: Exception) {
    }
    TraceLogger.end("VideoCollectionContentViewModel@f4ab.fetchShowPoiListBannerData\$1")
}
