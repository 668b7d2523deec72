/*
 * Measures timings around a suggested question banner click and reports them with fetch outcome
 * fields, both through the analytics provider when one exists and through the event logger.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reportSuggestQuestionBannerPerf(perfInfo: BannerPerfInfo) {
    // This is taken before the switch to IO, so it reflects the call time rather than when the IO
    // block starts.
    val clickBannerTime = System.currentTimeMillis()
    withContext(Dispatchers.IO) {
        val enterChatActivityTime = ChatPerfTimes.enterChatActivityTime
        val clickEntryTime = ChatPerfTimes.clickEntryTime
        // Fetch times are measured from entering the chat activity; for example, entry at 1000 and
        // fetch start at 1200 gives 200.
        val durationFromStartFetch = perfInfo.startFetchTime - enterChatActivityTime
        val durationFromFinishFetch = perfInfo.finishFetchTime - enterChatActivityTime
        val durationForClickBanner = clickBannerTime - clickEntryTime
        val perfMap = mutableMapOf(
            "total_duration" to (clickBannerTime - enterChatActivityTime).toString(),
            "has_data" to (perfInfo.response?.extra != null).toReportValue().toString(),
            "request_error_code" to (perfInfo.response?.status_code ?: 0).toString(),
            "start_fetch_duration" to durationFromStartFetch.toString(),
            "finish_fetch_duration" to durationFromFinishFetch.toString(),
            "duration_for_click_entry" to durationForClickBanner.toString(),
            "log_id" to (perfInfo.response?.extra?.logid ?: "")
        ).apply {
            perfInfo.preloadType?.run { put("preload_type", this.key) }
            put("is_preload_success", perfInfo.preloaded.toReportValue().toString())
            // The conversation id is sent as set_by only when it is non-empty.
            perfInfo.conversationId?.run { if (this.isNotEmpty()) put("set_by", this) }
        }
        ChatAnalyticsProvider.get()?.run {
            reportAsync(
                innerReqId = perfInfo.requestId ?: "",
                eventParams = perfMap
            )
        }
        // Both reporters receive the same map, including the optional keys added above.
        EventTracking.DEFAULT.prepare()
        EventLogger.onEvent("im_suggest_question_banner_perf", perfMap)
    }
}
