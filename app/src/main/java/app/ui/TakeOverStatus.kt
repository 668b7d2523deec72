/*
 * Holds the state of one cache takeover that began at a given feed index and item, while the
 * callbacks and listeners shown here update its mutable fields as it runs.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class TakeOverStatus(val startIndex: Int, val startAweme: Aweme?) {
    var isOver = false
    var takeOverStatus: ReachBottomStatus? = null
    var curTime: Long = -1
    var insertCount = 0

    /**
     * Equality and hashing use only startIndex and startAweme, so isOver, curTime, insertCount and
     * the snapshot never affect comparisons.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TakeOverStatus) return false
        return startIndex == other.startIndex &&
            startAweme == other.startAweme
    }

    override fun hashCode(): Int = 31 * startIndex + (startAweme?.hashCode() ?: 0)

    override fun toString(): String = "TakeOverStatus(startIndex=$startIndex, startAweme=$startAweme)"
}
