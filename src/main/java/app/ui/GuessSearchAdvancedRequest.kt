/*
 * Runs the guess-search request for the suggest-words view model inside a named trace span, after
 * notifying SearchMiddleMonitor and after an optional configured delay.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.middlepage.core.viewmodel.SuggestWordsViewModel
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor

suspend fun SuggestWordsViewModel.requestGuessSearchAdvanced(
    tf: SearchParams2?,
    searchData: ImmutableSearchData?,
    blankPageInfo: BlankPageEnterInfo?,
    requestId: String,
    keyword: String?
) {
    TraceLogger.begin("SuggestWordsViewModel@8b07.requestGuessSearchAdvanced\$1")
    SearchMiddleMonitor.recommendRequestStart()
    // Any nonzero config value blocks the calling thread for that many milliseconds; for example,
    // 500 delays the request by half a second.
    if (RecommendDelayConfig.value.toInt() != 0) {
        Thread.sleep(RecommendDelayConfig.value.toLong())
    }
    val requestStartTime = System.currentTimeMillis()
    // Failures are reported rather than rethrown, so the trace span is still closed.
    try {
        requestSuggestWords(tf, searchData, blankPageInfo, requestId, keyword)
    } catch (e: Exception) {
        ViewUtils5.reportError(e)
    }
    TraceLogger.end("SuggestWordsViewModel@8b07.requestGuessSearchAdvanced\$1")
}
