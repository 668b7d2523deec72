// SuspendLambda and DebugMetadata are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import com.google.gson.n
import com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO
import com.ss.android.ugc.aweme.ecommerce.ug.perf.IMallLandingPerfTracker
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.json.JSONObject

@DebugMetadata(
    c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallMixViewModel\$loadMixChunkData\$1\$collectChunk\$1\$3\$onNext\$4",
    f = "ShopMallMixViewModel.kt",
    l = [],
    m = "invokeSuspend",
)
/**
 * A two-argument suspend lambda that holds the values it reads as constructor fields, and runs its
 * whole body synchronously without suspending; the first argument is only stored and the body
 * always returns Unit.
 */
class MixChunkPreloadCollector(
    val forceRefresh: Boolean,
    val viewModel: ShopMallMixViewModel,
    val isClickPreload: Boolean,
    val requestInfoRef: ValueBox<RequestInfo3<*>>,
    val shouldTrack: Boolean,
    val request: MixMallRequest,
    val apiResponse: MixMallPageResponse<ECMixMallPageDTO>?,
    val endTime: Long,
    val startTime: Long,
    val hasPreloadData: Boolean,
    val responseHeaders: JSONObject?,
    val requestItems: List<HttpHeader2>,
    val requestParams: n?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Unit>, Any?> {
    /**
     * Receives the first argument given to invoke or create; invokeSuspend never reads it.
     */
    var coroutineScope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        TraceLogger.begin("ShopMallMixViewModel@a591.loadMixChunkData\$1\$collectChunk\$1\$3\$onNext\$4")
        // Rethrows if the lambda was resumed with a failure; invoke always passes success, so on
        // that path this never throws.
        result.getOrThrow()
        // Starts true when forceRefresh is set; otherwise it becomes true only if the request URL
        // query contains preload=1, and it then feeds hit_cache_mode, native_hit_preload and the
        // start-time choice below.
        val hitPreloadCache = BooleanHolder().apply {
            element = forceRefresh
        }
        viewModel.preloadState.apply {
            hasCrashed = forceRefresh
            hasTimeout = isClickPreload
        }
        try {
            if (!forceRefresh) {
                // A null element, url or query yields null, and the == true comparison turns that
                // into false.
                val isRequestPreload = requestInfoRef.element?.url?.query
                    ?.contains("preload=1") == true
                if (isRequestPreload) {
                    PerfLogger.logPerf(
                        "MixMall",
                        "ClickPreload: Request reuse success!"
                    )
                    viewModel.preloadState.hasError = true
                    hitPreloadCache.element = true
                }
            } else {
                viewModel.preloadState.hasError = true
            }
            // Any exception from the flag updates or from tracking is caught and ignored, so the
            // cold-start reporting below still runs; a null from pluggableSpi skips tracking.
            if (shouldTrack) {
                pluggableSpi(IMallLandingPerfTracker::class.java)
                    ?.trackLaunch(
                        null,
                        MallTabState.mallTabConfig?.sourceName,
                        mapOf(
                            "hit_cache_mode" to hitPreloadCache.element.toBitString()
                        )
                    )
            }
        } catch (e: Throwable) {
        }

        // All metric building, preloadState updates and reporting below happen only for cold_start
        // requests.
        if (request.reason == "cold_start") {
            // -2 when no network is available; otherwise the response code, or -1 when apiResponse
            // or its code is null.
            val resultCode = if (!NetworkUtils8.isNetworkAvailable(ApplicationProvider.getApplication())) {
                -2
            } else {
                apiResponse?.code ?: -1
            }

            // Filled from the chunk's tts-server-timing entry, while backupTiming is filled from
            // the response headers.
            val tsTraceMap = mutableMapOf<String, Any>()
            val backupTiming = mutableMapOf<String, Any>()

            try {
                val ttsTiming = apiResponse?.data?.chunkInfo?.get("tts-server-timing")
                if (ttsTiming != null) {
                    ChunkMetricsBuilder.parseTiming(ttsTiming.toString(), tsTraceMap)
                }
                // org.json optString returns an empty string rather than null for a missing key,
                // so each let block runs even when that header is absent.
                responseHeaders?.let { headers ->
                    headers.optString("server-timing")?.let { serverTiming ->
                        ChunkMetricsBuilder.parseServerTiming(serverTiming, backupTiming)
                    }
                    headers.optString("ttnet-timing")?.let { ttnetTiming ->
                        ChunkMetricsBuilder.parseTiming(ttnetTiming, backupTiming)
                    }
                }
            } catch (e: Throwable) {
            }

            // backupTiming goes in first, so the ttnet metrics put afterwards replace any keys the
            // two share.
            val perfMetrics = mutableMapOf<String, Any>().apply {
                try {
                    putAll(backupTiming)
                    val ttnetTimingMetrics = ChunkMetricsBuilder.buildTimingMap(
                        requestInfoRef.element,
                        requestItems,
                        null,
                        null,
                        true
                    )
                    putAll(ttnetTimingMetrics)

                    // On a preload cache hit this moves to mountStartTime; for example with
                    // startTime 1000, mountStartTime 800 and endTime 1500, native_total_duration
                    // is 700 instead of 500.
                    var effectiveStartTime = startTime
                    if (hasPreloadData) {
                        val preloadApiStart = viewModel.preloadState.mountStartTime
                        if (preloadApiStart > 0) {
                            put("native_t_preload_api_start", preloadApiStart)
                        }
                        val preloadExecuteStart = viewModel.preloadState.mountEndTime
                        if (preloadExecuteStart > 0) {
                            put("native_t_preload_api_execute_start", preloadExecuteStart)
                        }
                        val preloadExecuteEnd = viewModel.preloadState.pageShowTime
                        if (preloadExecuteEnd > 0) {
                            put("native_t_preload_api_execute_end", preloadExecuteEnd)
                        }
                        viewModel.preloadState.schemaHash?.let {
                            put("native_preload_source", it)
                        }
                        val touchDownCount = viewModel.preloadState.touchDownCount
                        if (touchDownCount > 0) {
                            put("native_shop_tab_touch_down_count", touchDownCount)
                        }
                        // Written only when preload data exists, so its absence in the metrics
                        // marks the no-preload case.
                        put("native_hit_preload", if (hitPreloadCache.element) 1 else 0)
                        if (hitPreloadCache.element) {
                            effectiveStartTime = viewModel.preloadState.mountStartTime
                        }
                    }
                    val totalDuration = endTime - effectiveStartTime
                    put("native_start_request_time", effectiveStartTime)
                    put("native_end_request_time", endTime)
                    put("native_total_duration", totalDuration)
                    put("native_preload_total_duration", totalDuration)

                    // The safe cast gives null for any non-Long value, and then both split
                    // durations are left out.
                    val ttnetStart = ttnetTimingMetrics["ttnet_start_time"] as? Long
                    val ttnetEnd = ttnetTimingMetrics["ttnet_end_time"] as? Long
                    if (ttnetStart != null && ttnetEnd != null) {
                        // Unlike the start-time choice above, this also requires mountStartTime >
                        // 0. For example, ttnetStart 1100, start 1000, ttnetEnd 1400 and endTime
                        // 1500 give a preparation of 100 and a processing of 100.
                        val preparationStart = if (hasPreloadData && hitPreloadCache.element && viewModel.preloadState.mountStartTime > 0) {
                            viewModel.preloadState.mountStartTime
                        } else {
                            startTime
                        }
                        put("native_request_preparation_duration", ttnetStart - preparationStart)
                        put("native_response_processing_duration", endTime - ttnetEnd)
                    }
                } catch (e: Throwable) {
                }
            }

            // A serialization failure or null result becomes an empty string, so the report and
            // preloadState always receive a string.
            val perfMetricsJson = runCatching {
                JsonMapUtils6.toJson(perfMetrics)
            }.getOrNull() ?: ""
            val tsTraceMapJson = runCatching {
                JsonMapUtils6.toJson(tsTraceMap)
            }.getOrNull() ?: ""

            viewModel.preloadState.apply {
                errorMessage = perfMetricsJson
                stage = tsTraceMapJson

                // Merged in this order, so for a shared key backupTiming wins over tsTraceMap,
                // which wins over perfMetrics.
                paramsMap = mutableMapOf<String, Any>().apply {
                    putAll(perfMetrics)
                    putAll(tsTraceMap)
                    putAll(backupTiming)
                }
            }

            // Always measured from the raw startTime, even when native_total_duration above used
            // mountStartTime.
            val totalDuration = endTime - startTime
            val errorMessage = apiResponse?.message
            val isHitCahce = hitPreloadCache.element
            // An empty string when the response, its data or its service is missing.
            val isFront = apiResponse?.data?.service ?: ""
            val preloadTemplateVersion = viewModel.preloadState.schemaHash ?: ""

            BffReporter.reportRequestResult(
                request, resultCode, errorMessage, totalDuration, isHitCahce, isFront, perfMetricsJson,
                preloadTemplateVersion,
                tsTraceMapJson
            )
            // Only when preload data existed but was not reused, to record why.
            if (hasPreloadData && !hitPreloadCache.element) {
                try {
                    // A non-empty diff means the preloaded params differ from requestParams, and
                    // it overrides any reason already in templateVersion.
                    val paramsDiffJson = MixMallPreloader.compareParams(
                        viewModel.preloadState.lynxConfig,
                        requestParams
                    )
                    if (paramsDiffJson != null && paramsDiffJson.size() > 0) {
                        viewModel.preloadState.templateVersion = ParamsMismatchReason.PARAMS_NOT_MATCH.value
                    }

                    // The event is logged only when some failure reason is set, either from the
                    // diff above or set earlier on preloadState.
                    viewModel.preloadState.templateVersion?.let { bffPreloadRetryReason ->
                        val jsonRetryMsg = JSONObject().apply {
                            put("preload_fail_reason", bffPreloadRetryReason)
                            viewModel.preloadState.schemaHash?.let {
                                put("preload_source", it)
                            }
                            if (paramsDiffJson != null && paramsDiffJson.size() > 0) {
                                put("request_params_diff", paramsDiffJson)
                            }
                        }
                        EventLogger.logEvent("rd_mixmall_preload_api_track", jsonRetryMsg)
                    }
                } catch (e: Throwable) { }
            }
        }
        // Closes the trace segment opened at the top of invokeSuspend, under the same label.
        TraceLogger.end("ShopMallMixViewModel@a591.loadMixChunkData\$1\$collectChunk\$1\$3\$onNext\$4")
        return Unit
    }

    /**
     * Each call builds a fresh instance through create and runs it at once with a successful Unit
     * result, so state from one call never carries over to the next.
     */
    override operator fun invoke(p1: Any?, p2: Continuation<Unit>): Any? = create(
        value = p1, completion = p2
    ).let {
        (it as MixChunkPreloadCollector)
            .invokeSuspend(result = Result.success(value = Unit))
    }

    /**
     * Copies every captured field into the new instance, unchanged and in constructor order, and
     * keeps the supplied value in coroutineScope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        MixChunkPreloadCollector(
            forceRefresh,
            viewModel,
            isClickPreload,
            requestInfoRef,
            shouldTrack,
            request,
            apiResponse,
            endTime,
            startTime,
            hasPreloadData,
            responseHeaders,
            requestItems,
            requestParams,
            completion as Continuation<Any?>,
        ).apply {
            coroutineScope = value
        }
}
