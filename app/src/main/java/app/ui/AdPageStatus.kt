/*
 * Holds a page's viewability, mute need and clear-mode flag, with value equality over all three
 * fields.
 */
package app.ui

class AdPageStatus(
    var viewable: Boolean = false,
    var pageNeedMute: Boolean = true,
    var isInClearMode: Boolean? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdPageStatus) return false

        if (viewable != other.viewable) return false
        if (pageNeedMute != other.pageNeedMute) return false
        if (isInClearMode != other.isInClearMode) return false

        return true
    }

    /**
     * Combines the fields with the 31 multiplier in the order equals checks them. A null
     * isInClearMode adds 0, while false adds Boolean's own hash, so the two stay distinct.
     */
    override fun hashCode(): Int {
        var result = viewable.hashCode()
        result = 31 * result + pageNeedMute.hashCode()
        result = 31 * result + (isInClearMode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdPageStatus(isViewable=$viewable, pageNeedMute=$pageNeedMute, isInClearMode=$isInClearMode)"
    }
}
