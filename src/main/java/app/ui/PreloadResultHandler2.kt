/*
 * Handles the stream response for one mix-mall chunk load. A null response ends with a FAIL state
 * carrying the error; otherwise it subscribes an ObjectFactory5 to the response and gives it the
 * request context and fresh mutable holders.
 */
package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel

class PreloadResultHandler2(
    val continuation: CoroutineScope2<MixMallChunkState>,
    val hitPreload: Boolean,
    val hitPreread: Boolean,
    val isFirstFetch: Boolean,
    val viewModel: ShopMallMixViewModel,
    val request: MixMallRequest,
    val startTime: Long,
    val gson: n
): LambdaBase(2), (StreamResponse?, Throwable?) -> Unit {

    override fun invoke(response: StreamResponse?, error: Throwable?) {
        val responseLog = { "hitPreload=$hitPreload, hitPreread=$hitPreread, response=$response, error=$error" }
        FeatureFlagHolder2.ensureFlag()
        // These holders are created on each invocation, with isFirstChunk set to true, and are
        // passed to ObjectFactory5 so it can update them across chunks.
        val isFirstChunk = BooleanHolder()
        isFirstChunk.element = true

        val latestChunkId = IntHolder()
        val requestInfo = ValueBox<RequestInfo3?>()
        val analysisHandler = ValueBox<ChunkTrace?>()
        var info: RequestInfo3? = null

        if (response == null) {
            continuation.resume(MixMallChunkState(ChunkEventType.FAIL, null, error))
        } else {
            // A throwing requestInfo getter leaves info null rather than failing the load.
            try {
                info = response.requestInfo
            } catch (e: Throwable) {
                // request info is optional
            }
            requestInfo.element = info
            val requestLog = { "hitPreload=$hitPreload, hitPreread=$hitPreread, response=$response, requestInfo=$info" }
            FeatureFlagHolder2.ensureFlag()
            // requestInfo holds the same value as info, boxed so the subscriber receives it by
            // reference.
            response.subscribe(
                ObjectFactory5(
                    isFirstChunk,
                    isFirstFetch,
                    viewModel,
                    requestInfo,
                    request,
                    continuation,
                    latestChunkId,
                    response,
                    hitPreload,
                    hitPreread,
                    startTime,
                    gson,
                    analysisHandler
                )
            )
        }
    }
}
