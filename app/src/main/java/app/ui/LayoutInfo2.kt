/*
 * Maps Int keys to Int values for layouts and carries a mutable preload count; both take part in
 * equality.
 */
package app.ui

class LayoutInfo2(
    val layoutsMap: Map<Int, Int>
) {
    /**
     * 预加载的数量
     */
    var preloadCount: Int = 1

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LayoutInfo2) return false

        if (layoutsMap != other.layoutsMap) return false
        // preloadCount can be reassigned after construction, which changes this instance's
        // equality and hash.
        if (preloadCount != other.preloadCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = layoutsMap.hashCode()
        result = 31 * result + preloadCount
        return result
    }

    override fun toString(): String {
        return "LayoutInfo(layoutsMap=$layoutsMap, preloadCount=$preloadCount)"
    }
}
