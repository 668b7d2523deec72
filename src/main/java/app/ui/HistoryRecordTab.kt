/*
 * Holds one history tab's hint texts, its handler, trace times, a load state and a delete-enable
 * flag wrapped in g0, and the page loaded so far.
 */
package app.ui

import com.bytedance.als.g0

data class HistoryRecordTab(
        val key: String,
        val title: String,
        val clickGuideHint: String,
        val noMoreHint: String,
        val deleteTitleHint: String,
        val deleteContentHint: String,
        val deleteConfirmHint: String,
        val noRecordTitleHint: String,
        val noRecordContentHint: String,
        val handler: HistoryRecordHandler,
        var preRequest: HistoryRecordRequest = HistoryRecordRequest(0, 0, 6, 0),
        val traceModel: HistoryPageTraceModel = HistoryPageTraceModel(),
        val state: g0<HistoryLoadState> = g0(HistoryLoadState.INIT),
        val enableDelete: g0<Boolean> = g0(false)
) {
    /**
     * Declared in the body, so page is left out of the data class equals, hashCode, toString and
     * copy.
     */
    var page: HistoryRecordPage = HistoryRecordPageFactory.empty()
}
