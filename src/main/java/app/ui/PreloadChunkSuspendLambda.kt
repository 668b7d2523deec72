/*
 * Sends the chunked homepage stream request as a suspend call and completes the shared cache
 * deferred with either the wrapped response or the error. It then reports the outcome through
 * MallEventReporter and MixMallClickPreload.reportResult. On a failure it first removes the
 * deferred from the cache, using the concurrent variant when isOptimizeAnr matches the
 * getOrPutConcurrent registration, so later preloads do not reuse the failed entry.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreloadChunk
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO
import com.ss.android.ugc.aweme.preload.PreloadExtraInfo
import java.util.concurrent.CancellationException

suspend fun preloadChunkDeferred(
    params: n,
    map: Map<String, String>,
    info: PreloadExtraInfo?,
    preread: Boolean,
    deferred: ValueErrorCollector<ObservableRequest<ApiResponse2<ECMixMallPageDTO>>>,
    startTime: Long,
    prefetchSource: PrefetchSource2,
    isOptimizeAnr: Boolean
){
    try {
        val chunkResponse = MallRequestParams.shopMallApi.getShopBffStreamDataSuspend(
            MallRequestParams.getPreloadExtras(), params, map, info
        )
        val fullChunkResponse = ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.wrapResponse(chunkResponse, preread)
        // The deferred is completed before reporting, so requests waiting on this cache entry get
        // the data first.
        deferred.acceptValue(fullChunkResponse)
        MallEventReporter.reportStage(
            PreloadStage2.PRELOAD_SUCCESS.stage,
            System.currentTimeMillis() - startTime, null
        )
        MixMallClickPreload.reportResult(
            MixMallClickPreload.createClickPreloadInfo(prefetchSource.value),
            0, "",
            System.currentTimeMillis() - startTime
        )
    } catch (e: CancellationException){
        if (isOptimizeAnr){
            ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.removeConcurrentByCallback(deferred)
        } else {
            ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.removeByCallback(deferred)
        }
        deferred.acceptError(e)
        throw e
    } catch (e: Throwable){
        if (isOptimizeAnr){
            ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.removeConcurrentByCallback(deferred)
        } else {
            ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.removeByCallback(deferred)
        }
        // Waiters receive the error before the failure is reported; a null message is reported as
        // an empty string.
        deferred.acceptError(e)
        MallEventReporter.reportStage(
            PreloadStage2.PRELOAD_FAIL.stage,
            System.currentTimeMillis() - startTime,
            mapOf("error_msg" to (e.message ?: ""))
        )
        // Failures from the suspend request are reported with error code -1.
        MixMallClickPreload.reportResult(
            MixMallClickPreload.createClickPreloadInfo(prefetchSource.value), -1,
            e.message ?: "", System.currentTimeMillis() - startTime
        )
    }
}
