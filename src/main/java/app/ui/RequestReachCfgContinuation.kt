/*
 * Requests the mall reach configuration on a background dispatcher, waits for any display delay
 * the response gives, then passes the configuration to handleReachConfig. The request is kept in
 * reachRequestJob and awaited twice, so whatever job that field holds after the delay supplies the
 * final result. When debug is off, failures other than cancellation are reported and not rethrown.
 * Trace sections bracket both the outer call and the background work.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotResponseV2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

private suspend fun CustomDotVMV2.requestReachCfg(
    scope: CoroutineScope,
    tabType: IconEventKey,
    params: Map<String, Any?>,
    reachRequestFunction: suspend (Boolean) -> ApiResult<Response<CustomDotResponseV2>>,
    forceReload: Boolean,
) {
    TraceSection.begin("CustomDotVMV2@ba3d.requestReachCfg\$1")
    val load: suspend () -> Unit = {
        this.reachRequestJob = scope.async(CoroutineDispatchers.background) {
            TraceSection.begin("CustomDotVMV2@ba3d.requestReachCfg\$1\$1\$1")
            MallBubbleTracker.sendShopTabReach(
                EventType14.TRIGGER_REQUEST,
                tabType,
                true,
                params,
            )
            val response = ApiResponseHelper.request(
                "mall",
                null,
                ReachCfgCoroutine(
                    reachRequestFunction,
                    forceReload,
                ),
            )
            // A missing response, or one whose code check fails, gives null data.
            val data = (response?.value as Response<*>?)?.takeIf { r ->
                r.isCodeOK()
            }?.data
            TraceSection.end("CustomDotVMV2@ba3d.requestReachCfg\$1\$1\$1")
            data
        }
        val firstResult = this.reachRequestJob?.await() as CustomDotResponseV2?
        val delayMs = firstResult?.displayDelayTimeMs?.let { ObjectToLongConverter.toLong(it) } ?: 0L
        if (delayMs > 0L) {
            // For example, a displayDelayTimeMs of 1500 suspends for 1.5 seconds, while a null or
            // non-positive delay skips the wait.
            delay(delayMs)
        }
        val secondAsync = this.reachRequestJob
        val result = secondAsync?.await() as CustomDotResponseV2?
        handleReachConfig(result, Pair(false, null))
    }
    // When the flag is set, failures propagate; otherwise they are reported and swallowed.
    if (DebugConfig.isDebug()) {
        load()
    } else {
        try {
            load()
        } catch (e: Throwable) {
            // Cancellation is rethrown so that it still reaches the caller and is not reported as
            // an error.
            if (e is CancellationException) {
                throw e
            }
            ErrorReporter19.report(e)
        }
    }
    TraceSection.end("CustomDotVMV2@ba3d.requestReachCfg\$1")
}
