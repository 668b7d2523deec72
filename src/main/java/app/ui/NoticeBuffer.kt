/*
 * Collects notification list items, extra items and raw notices with a completion flag and start
 * and end times, all exposed to Java as plain fields.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice

class NoticeBuffer(@JvmField val itemList: MutableList<DiffableItem?> = ArrayList())  {
    @JvmField
    val extraItemList: MutableList<DiffableItem?> = ArrayList()
    @JvmField
    val noticeList: MutableList<MusNotice?> = ArrayList()
    @JvmField
    var isComplete: Boolean = false
    @JvmField
    var startTime: Long = 0
    @JvmField
    var endTime: Long = 0

    /**
     * Shows only list sizes and scalars, so buffers with different contents can print alike.
     */
    override fun toString(): String {
        return "[" + itemList.size + ", " + extraItemList.size + ", " + noticeList.size + ", " + isComplete + ", " + startTime + ", " + endTime + "]"
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoticeBuffer) return false
        // Lists compare element by element, so distinct list objects with equal contents still
        // match.
        if (itemList != other.itemList) return false
        if (extraItemList != other.extraItemList) return false
        if (noticeList != other.noticeList) return false
        if (isComplete != other.isComplete) return false
        if (startTime != other.startTime) return false
        return endTime == other.endTime
    }

    override fun hashCode(): Int {
        // The hash follows list contents, so adding to a list while the buffer is a hash key
        // breaks lookup.
        var result = itemList.hashCode()
        result = 31 * result + extraItemList.hashCode()
        result = 31 * result + noticeList.hashCode()
        result = 31 * result + isComplete.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }
}
