/*
 * Wraps a notice top item and its optional string map as a diff item whose identity and content
 * checks both fall back to full value equality.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.AggTopItem

import java.util.HashMap

class AggregateTopAreaItem(val topItem: AggTopItem, val extraMap: HashMap<String, String>?) : DiffItem {
    /**
     * Both checks use equals, so any change in the top item or in the map makes the two count as
     * different items, and no change payload is produced.
     */
    override fun areContentsTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun areItemTheSame(other: DiffItem): Boolean {
        return other == this
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AggregateTopAreaItem) return false
        if (topItem != other.topItem) return false
        if (extraMap != other.extraMap) return false
        return true
    }

    override fun getChangePayload(other: DiffItem): Any? {
        return null
    }

    override fun hashCode(): Int {
        var result = topItem.hashCode()
        result = 31 * result + (extraMap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AggregateTopAreaItem(topItem=$topItem, extraMap=$extraMap)"
    }
}
