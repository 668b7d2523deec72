/*
 * Holds an aid with the lowest position recorded for it; instances sort by that position, while
 * equality and hashing compare both fields.
 */
package app.ui

class AidPosInfo(val aid: String) : Comparable<AidPosInfo> {
    /**
     * Starts at Int.MAX_VALUE until a caller lowers it.
     */
    var minPosition: Int = Int.MAX_VALUE
    override fun compareTo(other: AidPosInfo): Int {
        return this.minPosition - other.minPosition
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AidPosInfo) return false
        if (aid != other.aid) return false
        return minPosition == other.minPosition
    }

    override fun hashCode(): Int {
        return aid.hashCode() * 31 + minPosition
    }

    override fun toString(): String {
        return "AidPosInfo(aid=$aid, minPosition=$minPosition)"
    }
}
