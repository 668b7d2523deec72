/*
 * Holds per-request timing state in a concurrent map keyed by an int and remembers the most
 * recently started state. startMonitor creates a state, stamps its chunk start time and registers
 * it. Other code fills in the state's remaining fields. endMonitor removes the state and, unless
 * the load failed, sends one trace event with the derived timings.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * Tracks load-more chunk timings per request key and reports them when a load finishes.
 */
object MixLoadMorePerfMonitor {

    val monitors: ConcurrentHashMap<Int, LoadMoreState2> = ConcurrentHashMap<Int, LoadMoreState2>()
    var currentMonitor: LoadMoreState2? = null

    var fallbackResponseTime = 0L

    /**
     * If the key has no entry, this returns the latest started state, which may belong to a
     * different request.
     */
    fun getMonitor(searchTraceId: Int): LoadMoreState2? = monitors[searchTraceId] ?: currentMonitor

    fun startMonitor(searchTraceId: Int): LoadMoreState2 {
        Logger16.log(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("MixPerfLoadMoreMonitor start key=").append(searchTraceId)
            )
        )
        return LoadMoreState2().apply {
            chunkStartTime = System.currentTimeMillis()
            responseTime = responseTime
        }.also {
            currentMonitor = it
            monitors[searchTraceId] = it
        }
    }

    fun endMonitor(searchTraceId: Int, isFailed: Boolean?) {
        Logger16.log(
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("MixPerfLoadMoreMonitor end key=").append(searchTraceId).append(", isFailed: ").append(isFailed).append(' ')
            )
        )
        // A failed load is dropped without a report, and null counts as not failed.
        if (isFailed == true) {
            monitors.remove(searchTraceId)
            return
        }
        monitors.remove(searchTraceId)?.let {
            Logger16.log("MixPerfLoadMoreMonitor end report")
            val eventName = it.eventName
            val pageName = it.pageName
            val rootEnterFromType = it.rootEnterFromType
            // Both values are currentTimeMillis stamps, so the difference is a duration in
            // milliseconds.
            val meaningfulChunkTotalTime = it.requestStartTime - it.chunkStartTime
            // A state without a positive response time takes the shared fallback value, which
            // starts at zero.
            if (it.responseTime <= 0) {
                it.responseTime = this.fallbackResponseTime
            }
            if (it.responseTime > 0 && it.loadCount > 0) {
                it.totalCount = it.loadCount - it.responseTime
            }
            val loadingCost = it.totalCount
            val cursor = it.lastOffset
            EventTracker28.track(
                "rd_tiktokec_search_trace",
                JSONObject().apply {
                    put("scene", eventName)
                    put("page_name", pageName)
                    put("root_enter_from_type", rootEnterFromType)
                    put("meaningful_chunk_total_time", meaningfulChunkTotalTime)
                    put("loading_cost", loadingCost)
                    put("cursor", cursor)
                }
            )
        }
    }
}
