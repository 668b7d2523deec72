/*
 * Records a starting index and Aweme, a boot flag and its own creation time, plus a mutable end
 * reason and added count. Every field, the timestamp included, takes part in equals and hashCode.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * @property showLoadingTS 展示loading的时间
 * @property addedCount 总共新增了多少条数据
 * @property hasBoot true 表示是 boot 请求
 */
class ReachBottomStatus(val startIndex: Int, val startAweme: Aweme?, val hasBoot: Boolean) {
    /**
     * Taken in milliseconds at construction, so two instances built with the same arguments a
     * millisecond apart are never equal.
     */
    val showLoadingTS = System.currentTimeMillis()
    var endReason: String = ""
    var addedCount: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReachBottomStatus) return false

        if (startIndex != other.startIndex) return false
        if (startAweme != other.startAweme) return false
        if (showLoadingTS != other.showLoadingTS) return false
        if (endReason != other.endReason) return false
        if (addedCount != other.addedCount) return false
        if (hasBoot != other.hasBoot) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startIndex
        result = 31 * result + (startAweme?.hashCode() ?: 0)
        // Long.hashCode folds the 64-bit time into an Int by XOR of its high and low halves.
        result = 31 * result + showLoadingTS.hashCode()
        result = 31 * result + endReason.hashCode()
        result = 31 * result + addedCount
        result = 31 * result + hasBoot.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReachBottomStatus(startIndex=$startIndex, startAweme=$startAweme, showLoadingTS=$showLoadingTS, endReason=$endReason, addedCount=$addedCount, hasBoot=$hasBoot)"
    }
}
