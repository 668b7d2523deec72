/*
 * Holds paged history as day groups and merges pages. The plus operator deep-copies the left side
 * and indexes its days by description. Each incoming day either adds its records into the matching
 * day, dropping repeated timestamps, or is appended as a new group.
 */
package app.ui

import java.io.Serializable

data class HistoryRecord(
    val totalCount: Int,
    var hasMore: Boolean,
    val dailyModels: ArrayList<HistoryRecordDailyModel>
) : Serializable {

    /**
     * Copies the list and each day, and through the day's deepCopy each record, so merging into
     * the copy leaves this instance untouched.
     */
    fun deepCopy(): HistoryRecord {
        return HistoryRecord(totalCount, hasMore, ArrayList(dailyModels.map { it.deepCopy() }))
    }

    operator fun plus(other: HistoryRecord): HistoryRecord {
        val sum = this.deepCopy()
        // Maps each day description to the copy's own mutable record list, so the additions below
        // change sum in place.
        val contentCache = hashMapOf<String, ArrayList<HistoryRecordModel>>()
        // 更新 cache
        sum.dailyModels.forEach { item ->
            contentCache[item.dayDescription] = item.historyRecords
        }
        // copy from otherList
        other.dailyModels.forEach { itemClone ->
            if (contentCache.containsKey(itemClone.dayDescription)) {
                // 找到，更新Item
                val origValue = contentCache[itemClone.dayDescription]
                origValue?.let {
                    it.addAll(itemClone.historyRecords)
                    // Keeps the first record for each timestamp, so existing records win over
                    // incoming ones; e.g. timestamps [5,4] plus [4,3] become [5,4,4,3] and then
                    // [5,4,3].
                    val visited = hashSetOf<Long>()
                    val temp = arrayListOf<HistoryRecordModel>()
                    for (el in it) {
                        if (visited.add(el.timeStamp)) {
                            temp.add(el)
                        }
                    }
                    val newList = ArrayList(temp)

                    newList?.let { newItem ->
                        it.clear()
                        it.addAll(newItem)
                    }
                }
            } else {
                // A day not yet in sum is appended after the existing days, keeping the other
                // page's order.
                sum.dailyModels.add(itemClone)
            }
        }
        // hasMore follows the newer page while totalCount stays the left side's.
        sum.hasMore = other.hasMore
        return sum
    }
}
