/*
 * Limits completed responses to paths registered with the preload API registry, and for those runs
 * the collected preload matches against the parsed JSON. shouldIntercept gates calls by streaming
 * mode and registration. onResponse checks registration again, gathers matches from
 * PreloadApiRegistry and times their handling with CostTimer. It reports any throwable as ERR82
 * and emits up to three sampled durations.
 */
package app.ui

import com.bytedance.retrofit2.client.Request

import kotlin.jvm.internal.AwS260S0300000_14

class ECPreloadApiConditionHandler : PrefetchInterceptor {
    override fun shouldIntercept(
        originPath: String,
        request: Request,
        isStreaming: Boolean,
    ): Boolean {
        // Streaming checks accept only streaming requests, and non-streaming checks accept only
        // non-streaming ones whose URL lacks preload=1; a null URL passes that last test.
        return if (isStreaming) {
            request.isResponseStreaming && PreloadApiManagerProvider.get().apiRegistry.registeredPaths().contains(originPath)
        } else {
            !request.isResponseStreaming && PreloadApiManagerProvider.get().apiRegistry.registeredPaths().contains(originPath) && request.url?.contains("preload=1") != true
        }
    }

    override fun onResponse(
        jsonData: Map<String, Any?>?,
        request: Request,
        originPath: String,
        isStreaming: Boolean,
        payload: Any?,
        headers: List<HttpHeader2>,
        response: ApiResponseMeta,
    ) {
        val dispatchStart = System.currentTimeMillis()
        val manager = PreloadApiManagerProvider.get()
        val nativeStart = System.currentTimeMillis()
        val registry = manager.apiRegistry
        // Unregistered paths skip matching and the lynx report, but they still reach the two
        // sampled reports at the end.
        if (registry.registeredPaths().contains(originPath)) {
            val lynxStart = System.currentTimeMillis()
            // Any throwable from collecting or handling matches is reported here and does not
            // escape onResponse.
            try {
                val matches = PreloadApiRegistry.collectMatches(request, originPath)
                if (matches.isNotEmpty()) {
                    val costTime = CostTimer.measure(AwS260S0300000_14(jsonData, registry, matches, 2))
                    "ECPreloadApiConditionHandler.onPreloadIntercept  responseCostTime= $costTime"
                }
            } catch (e: Throwable) {
                EcErrorReporter.report(EcErrorCode.ERR82, e, null)
            }
            // Durations are only reported for a sample of calls, chosen by the start timestamp
            if (lynxStart % 10 == 0L) {
                // A modulo of 10 samples about one call in ten, denser than the one-in-a-hundred
                // checks below.
                PreloadReporter3.reportDuration(System.currentTimeMillis() - lynxStart, "p_lynx_response_2", originPath)
            }
        }

        // Each timer's own start millisecond decides whether it reports, so one call may report
        // some of the three durations and not others.
        if (nativeStart % 100L == 0L) {
            PreloadReporter3.reportDuration(System.currentTimeMillis() - nativeStart, "p_native_response_async_n", originPath)
        }
        if (dispatchStart % 100L == 0L) {
            PreloadReporter3.reportDuration(System.currentTimeMillis() - dispatchStart, "p_dispatch_handler_response_dur", request.path)
        }
    }


}
