/*
 * Keeps report items by key. cacheMap always holds the newest item for each key, but recordDeque
 * gets an item only the first time its key is saved, so it keeps the first item per key in
 * insertion order. doLoop walks those deque items under the instance lock.
 */
package app.ui

import Y.ReportTimeComparator
import com.ss.android.ugc.aweme.report.OutreachFlowReportItem
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

class RecordItemStack(
    override val id: String,
    val ruleId: String,
    override val bindKeys: List<String>,
    override val outreachType: String,
    override val scene: String,
) : OutreachReportStore {

    companion object {
        const val INIT_VALUE = 0
    }

    private val recordDeque = LinkedList<OutreachFlowReportItem>()
    private val cacheMap = ConcurrentHashMap<String, OutreachFlowReportItem>()

    override fun toString(): String {
        return "RecordItemStack(ruleId=$ruleId" +
                ", bindKeys=$bindKeys" +
                ", outreachType=$outreachType" +
                ", scene=$scene" +
                ", cacheMap=${cacheMap.map { "CacheItem: key=${it.key}, value=${it.value}" }.joinToString(", ")}" +
                ", recordDeque=${recordDeque.joinToString(", ")}" +
                ')'
    }

    @Synchronized
    override fun doLoop(loopFlow: (OutreachFlowReportItem) -> Boolean) {
        // Items with a null showReportInfo, or a parsed report time that is not positive, are left
        // out.
        recordDeque.filter {
            it.showReportInfo?.let { info ->
                ReportTimeParser.parseReportTime(info) > 0
            } == true
        }.let {
            // Sorting is done only when at least two items are left.
            if (it.size > 1) {
                it.sortedWith(ReportTimeComparator())
            } else {
                it
            }
        }.forEach { item ->
            val doLoop = loopFlow(item)
            // The return leaves doLoop itself, so once loopFlow returns false no later item is
            // visited.
            if (!doLoop) return
        }
    }

    override fun saveReportItem(key: String, stackItem: OutreachFlowReportItem) {
        val oldItem = cacheMap[key]
        cacheMap[key] = stackItem
        // Saving again under a known key replaces the item in cacheMap only; the deque keeps the
        // earlier item.
        if (oldItem == null) {
            synchronized(this) {
                recordDeque.addLast(stackItem)
            }
        }
    }
}
