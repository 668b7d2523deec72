/*
 * Awaits a deferred page call and gives the callback either the response with a null error, or a
 * null response with the thrown error.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO
import kotlinx.coroutines.Deferred

private suspend fun mixChunkLoadContinuation(
    collector: Deferred<ApiCallback<MixMallPageResponse<ECMixMallPageDTO>>>,
    callback: Function2<ApiCallback<MixMallPageResponse<ECMixMallPageDTO>>?, Throwable?, Unit>) {
    TraceLogger.begin("ShopMallMixViewModel@a591.loadMixChunkData\$1\$3")
    // runCatching also catches CancellationException, so a cancelled await reaches the callback as
    // a failure.
    val kt = runCatching { collector.await() }
    kt.onSuccess {
        callback(it, null)
    }
    kt.onFailure {
        callback(null, it)
    }
    TraceLogger.end("ShopMallMixViewModel@a591.loadMixChunkData\$1\$3")
}
