/*
 * Groups danmakus over a time span, with equality based on both bounds and the list contents.
 */
package app.ui

import com.ss.android.ugc.aweme.model.IDanmakuData

class DanmakuTimeRange(
    val danmakus: MutableList<IDanmakuData>,
    val start: Long,
    val end: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DanmakuTimeRange) return false
        if (start != other.start) return false
        if (end != other.end) return false
        // Lists are compared element by element, so the same danmakus in the same order count as
        // equal.
        if (danmakus != other.danmakus) return false
        return true
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + danmakus.hashCode()
        return result
    }

    /**
     * Prints the span as [start,end):count; for example, [1000,2000):3 means three danmakus.
     */
    override fun toString(): String = buildString {
        append('[').append(start).append(',').append(end).append("):").append(danmakus.size)
    }
}
