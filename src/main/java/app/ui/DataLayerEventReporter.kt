/*
 * Turns feed data layer callbacks into "feed_data_change" analytics events and writes matching
 * entries to a shared log scene. Each callback picks an action code (0 insert, 1 delete, 2
 * replace) that reportEvent maps to the "rule" string. reportError and reportExtra are public
 * entry points for diff failures and diff-derived reports. Every event carries enterFrom, and
 * uploads run on the tracker's upload executor.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import java.util.ArrayList
import java.util.Collections

/**
 * Reports feed data layer changes (insert, delete, replace) as events and logs them.
 */
class DataLayerEventReporter(private val enterFrom: String) : FeedLoadCallback4 {

    companion object {
        /**
         * It lives in the companion object, so all reporter instances log to the same "datalayer"
         * scene.
         */
        private val scene = FeedScene2("datalayer")
    }

    override fun onExtraData(data: Map<String, Any>) {
        // Only the map values are reported, and the keys are dropped. Example: a map with three
        // entries is reported as a delete at position 0 with count 3 and a null reason, which
        // skips the error check in reportEvent.
        val list = ArrayList(data.values)

        reportEvent(1, 0, null, list)
        scene.logEvent(AssemSideEffectTask(list, 10))
    }

    override fun onInsert(position: Int, reason: String, items: List<Any>) {
        reportEvent(0, position, reason, items)
        scene.logEvent(InsertLegacyLogMessage(position, reason, items))
    }

    override fun onDelete(position: Int, aweme: Aweme, reason: String) {
        reportEvent(1, position, reason, Collections.singletonList(aweme))
        scene.logEvent(DeleteLegacyLogMessage(position, reason, aweme))
    }

    fun reportError(rule: String, diff: FeedDiff, error: FeedDiffError) {
        val params = JsonUtils8.build(
            "enter_from" to enterFrom,
            "rule" to rule,
            "diff_type" to diff.diffType,
            "error_type" to error.errorType,
            "error_msg" to error.errorMsg
        )
        // The error event and the log line carry the same rule, diff type, error type and message.
        EventTracker43.getUploadExecutor().execute(AsyncEventReportTask("feed_data_change_error", params))
        scene.logError {
            "rule=$rule, diff_type=${diff.diffType}, error_type=${error.errorType}, error_msg=${error.errorMsg}"
        }
    }

    fun reportExtra(action: Int, position: Int, diff: FeedDiff, items: List<Any>) {
        // Any action code outside 0 to 2 is reported with rule "unknown".
        val op = when (action) {
            0 -> "insert"
            1 -> "delete"
            2 -> "replace"
            else -> "unknown"
        }
        // Here diff_type comes from the diff rather than from a reason string, and version is 1,
        // whereas reportEvent sends version 0.
        val params = JsonUtils8.build(
            "enter_from" to enterFrom,
            "rule" to op,
            "start_index" to position,
            "count" to items.size,
            "diff_type" to diff.diffType,
            "version" to 1
        )
        val extra = diff.extras
        // A null extras map adds nothing; otherwise each entry is added to the params after the
        // fixed fields.
        extra?.forEach { (k, v) -> params.putOpt(k, v) }
        EventTracker43.getUploadExecutor().execute(
            AsyncEventReportTask("feed_data_change", params)
        )
    }

    fun reportEvent(action: Int, position: Int, reason: String?, items: List<Any>) {
        val op = when (action) {
            0 -> "insert"
            1 -> "delete"
            2 -> "replace"
            else -> "unknown"
        }
        val params = JsonUtils8.build(
            "enter_from" to enterFrom,
            "rule" to op,
            "start_index" to position,
            "count" to items.size,
            "diff_type" to reason,
            "version" to 0
        )
        EventTracker43.getUploadExecutor().execute(AsyncEventReportTask("feed_data_change", params))
        // By precedence this reads as (reason non-null and empty) or reason equals "unknown". A
        // null reason therefore never triggers the datalayer error report, while "" or "unknown"
        // does.
        if (reason != null && reason.isEmpty() || reason == "unknown") {
            ErrorReporter22.report("datalayer")
        }
    }

    override fun onPageResult(action: Int, position: Int, reason: String, addedItems: List<Any>, removedItems: List<Any>) {
        reportEvent(2, action, reason, addedItems)
        scene.logEvent(ReplaceLegacyLogMessage(action, position, reason, addedItems))
    }

    /**
     * Refresh, load-more and cancel produce no data layer event from this reporter.
     */
    override fun onFeedReceived(items: List<com.ss.android.ugc.aweme.feed.model.Aweme>) {}
    override fun onCancel() {}
    override fun onMoreReceived(items: List<com.ss.android.ugc.aweme.feed.model.Aweme>) {}
}
