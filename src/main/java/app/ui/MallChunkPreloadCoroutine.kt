/*
 * Marks the homepage BFF endpoint as preloaded. When checkParams is false, it passes the page DTO
 * to the resource preloader, and when the experiment is on, it asks the repository to cache online
 * data. Exceptions from these steps are swallowed, so the trace still ends.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.proto.IEcomProtobufService
import com.ss.android.ugc.aweme.ecommerce.resource.EcomResourceBystander
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

suspend fun preloadChunk(
    checkParams: Boolean,
    pageResult: PageResult,
    repository: MallFeedController,
    request: MixMallRequest
) {
    TraceLogger.begin("ShopMallRepository@92e8.requestChunk\$1\$3\$1\$3")
    try {
        pluggableSpi(IEcomProtobufService::class.java)?.markPreloaded("/api/v1/mall/homepage/bff/get", "preload=1")
        if (!checkParams) {
            // A non-success result throws here and is caught below, which also skips the cache
            // step.
            val data = (pageResult as PageSuccess).dto
            run {
                val dto = data ?: return@run
                val payloadMap = JsonMapUtils.dtoToMap(dto)
                if (payloadMap == null) return@run
                // The preloader receives the converted DTO nested under a single "data" key.
                val payloadWithToken = mapOf("data" to payloadMap)
                EcomResourceBystander.preloadResource(payloadWithToken, "/api/v1/mall/homepage/bff/get", true, null, null)
            }
        }
        if (CacheOnlineDataExperiment.enabled.value) {
            repository.cacheOnlineData((pageResult as PageSuccess).key, false, request.tabId)
        }
    } catch (exception: Exception) {
        // Preload failures are ignored
    }
    TraceLogger.end("ShopMallRepository@92e8.requestChunk\$1\$3\$1\$3")
}
