/*
 * Checks the feed list for repeated item ids after refresh, load-more, insert and replace
 * callbacks. Each check reads a snapshot from ability.getItems() and submits a
 * PostCheckDuplicateTask, carrying this reporter, the snapshot and the two labels, to a shared
 * executor. reportDuplicates counts the repeats. lastDuplicateCount carries the previous total
 * between checks, so checks other than refresh report only the growth.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.panel.datalayer.DataLayerAbility
import java.util.HashSet
import java.util.concurrent.atomic.AtomicInteger

/**
 * Watches feed data changes and reports duplicated item ids.
 */
class FeedDataChangeReporter(private val ability: DataLayerAbility) : FeedLoadCallback4 {

    /**
     * Holds the duplicate total from the latest reportDuplicates call. Every call overwrites it,
     * including refresh calls and calls that report nothing.
     */
    private val lastDuplicateCount = AtomicInteger(0)

    override fun onFeedReceived(items: List<com.ss.android.ugc.aweme.feed.model.Aweme>) {
        reportFeedChange("refresh", "feed_refresh")
    }

    override fun onMoreReceived(items: List<com.ss.android.ugc.aweme.feed.model.Aweme>) {
        reportFeedChange("load_more", "feed_loadmore")
    }

    fun reportFeedChange(action: String, rule: String) {
        // The item snapshot is read on the calling thread; only the duplicate work goes to the
        // executor.
        val currentItems = ability.getItems()
        ExecutorHolder.getExecutor().submit(PostCheckDuplicateTask(this, currentItems, action, rule))
    }

    override fun onInsert(position: Int, reason: String, items: List<Any>) {
        reportFeedChange("insert", reason)
    }

    fun reportDuplicates(action: String, rule: String, items: List<com.ss.android.ugc.aweme.feed.model.Aweme>) {
        val totalCount = items.size
        val uniqueIds = HashSet<String?>(totalCount)
        val ids = items.map { aweme -> aweme.aid }
        uniqueIds.addAll(ids)
        // Example: ids a, b, a, a, c give 5 items but 3 unique ids, so duplicateCount is 2. Null
        // aids also collapse into one set entry.
        val duplicateCount = totalCount - uniqueIds.size
        // Except on refresh, only duplicates added since the previous check are reported
        val newDuplicateCount = if (action == "refresh") duplicateCount else duplicateCount - lastDuplicateCount.get()

        // Example: a previous total of 2 and a load-more total of 5 report 3. If the total drops,
        // the difference is negative and nothing is sent.
        if (newDuplicateCount > 0) {
            val params = JsonUtils8.build(
                "enter_from" to "homepage_hot",
                "rule" to action,
                "diff_type" to rule,
                "error_type" to 2,
                "duplicate_count" to newDuplicateCount
            )
            EventTracker43.trackText2ImageJson("feed_data_change_error", params)
        }

        lastDuplicateCount.set(duplicateCount)
    }

    override fun onPageResult(action: Int, position: Int, reason: String, addedItems: List<Any>, removedItems: List<Any>) {
        reportFeedChange("replace", reason)
    }

    /**
     * Deletes, cancels and extra data trigger no duplicate check.
     */
    override fun onDelete(position: Int, aweme: Aweme, reason: String) {}

    override fun onCancel() {}

    override fun onExtraData(data: Map<String, Any>) {}
}
