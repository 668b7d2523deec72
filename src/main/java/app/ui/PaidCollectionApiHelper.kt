/*
 * Builds the paid collection video list request from the paging parameters and ad filters, and
 * returns the resulting chain. When no API is available, or an ExecutionException is thrown while
 * building, it returns _0siA.LL instead. paidCollectionApi creates the API lazily and stores it in
 * SeriesDetailApi.paidCollectionDetailApi, so later calls reuse it.
 */
package app.ui

import X._0siA
import X._0sld
import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesAdService
import com.ss.android.ugc.aweme.series.seriesdetail.api.SeriesDetailApi
import java.util.concurrent.ExecutionException

object PaidCollectionApiHelper {

    @JvmStatic
    fun fetchPaidCollectionVideos(
        params: SeriesPagingParams,
        isLimitedFree: Boolean?,
        adLabelFilterNext: String?,
        adLabelFilterPrevious: String?,
        commerceItems: List<String>?,
        adIndicatorCardArray: List<String>?
    ): _0sld<*> {
        try {
            val api = paidCollectionApi
            if (api != null) {
                // seqId is widened to Long for previousId. A non-numeric rootScene falls back to
                // 1, so "abc" gives 1 and "3" gives 3. Null filters become empty strings, null
                // lists become "", and ["a","b"] becomes "a,b". The previous and next ad labels
                // come from getAdLabel(false) and getAdLabel(true), and both are null when no
                // ISeriesAdService is found. The check_preload header is always sent.
                return api.getPaidCollectionVideoListV3(
                    collectionId = params.collectionId,
                    previousId = params.seqId.toLong(),
                    videoId = params.videoId,
                    queryType = params.queryType,
                    direction = params.direction.value,
                    pageSize = SeriesShortcutPageSizeSettings.videoPageSize,
                    commerceInfo = false,
                    requestScene = params.requestScene,
                    isLimitedFree = isLimitedFree,
                    sourceProduct = params.rootScene.toIntOrNull() ?: 1,
                    adLabelFilterPrevious = adLabelFilterPrevious.orEmpty(),
                    adLabelFilterNext = adLabelFilterNext.orEmpty(),
                    commerceAwemesStr = (commerceItems ?: emptyList()).joinToString(","),
                    adIndicatorCardArrayStr = (adIndicatorCardArray ?: emptyList()).joinToString(","),
                    adLabelPrevious = pluggableSpi(ISeriesAdService::class.java)?.getAdLabel(false),
                    adLabelNext = pluggableSpi(ISeriesAdService::class.java)?.getAdLabel(true),
                    seriesEnterEntrance = params.seriesEnterEntrance,
                    headerList = listOf(RequestHeader("check_preload", "true")),
                    appInfo = null,
                ).LJIIL(PaidCollectionExpConsumer).LJJIJIL().LJJJJLL(PaidVideoListResponseMapper)
            }
        } catch (e: ExecutionException) {
            // The exception is handed to ExceptionCompat.getCompatibleException and the result is
            // not used. Control then falls through to the fallback return.
            ExceptionCompat.getCompatibleException(e)
        }
        return _0siA.LL
    }

    // Creates the API on first use and caches it on SeriesDetailApi
    @JvmStatic
    val paidCollectionApi: SeriesDetailApi.GetPaidCollectionDetailApi?
        get() {
            // The API is built only while the shared field is null. Once it is set, the stored
            // instance is returned without creating another Retrofit client.
            if (SeriesDetailApi.paidCollectionDetailApi == null) {
                SeriesDetailApi.paidCollectionDetailApi = ServiceManager.get().getService(IRetrofitFactory::class.java)
                    .createRetrofit(ApiHosts.API_HOST)
                    .create(SeriesDetailApi.GetPaidCollectionDetailApi::class.java)
            }
            return SeriesDetailApi.paidCollectionDetailApi
        }
}
