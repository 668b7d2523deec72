/*
 * Builds a smart-search request for an aweme, starts it on an IO scope and registers it in
 * SmartSearchManager.pendingRequests. For long presses it first waits a configured delay. After
 * registering, it launches a main-scope watcher that later cancels the request.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.SmartSearchInfoStruct

suspend fun fetchSmartSearchInfo(
    isLongPress: Boolean,
    eventKey: String,
    usePressEventKey: String,
    aweme: Aweme,
    smartSearchInfo: SmartSearchInfoStruct
) {
        TraceLogger.begin("SmartSearchLongPressPrefetcher@5dbc.fetchSmartSearchInfo\$1")
        if (isLongPress) {
            // The delay comes from the lock-guarded lazy config in PrefetchConfigHolder; short
            // presses build the request at once.
            delay(PrefetchConfigHolder.lazyConfig.value.visualSearchPrefetchDelayDuration)
        }
        val smartSearchRequest =
            SmartSearchManager.buildRequest(
                aweme,
                smartSearchInfo,
                eventKey,
                usePressEventKey,
                isLongPress
            )
        // Each entry pairs the async search with a SmartSearchPrefetchParam from status and
        // searchSource, or with null when status is blank.
        SmartSearchManager.pendingRequests[smartSearchRequest] =
            scopeOf(CoroutineContextPresets.io + newScopeJob()).async { startRealRequest(smartSearchRequest) } to
                (if (!StringUtils.isBlank(smartSearchRequest.status)) SmartSearchPrefetchParam(
                    smartSearchRequest.status,
                    smartSearchRequest.searchSource
                ) else null)
        if (isLongPress) {
            // 说明这次触发预请求是长按导致的
            val jobCanceller = JobCanceller()
            scopeOf(CoroutineContextPresets.main + jobCanceller).launch {
                // The inner wait of 5000 ms sits inside an 8000 ms limit, so the request is
                // cancelled after about five seconds.
                delayToCheckPressPrefetch(
                    longPressForcePrefetchDuration = 5000L,
                    smartSearchRequest = smartSearchRequest,
                    jobCanceller = jobCanceller,
                    overallDelayWaitDuration = 3000 + 5000L,
                )
            }
        }
        TraceLogger.end("SmartSearchLongPressPrefetcher@5dbc.fetchSmartSearchInfo\$1")
    }
