/*
 * Holds the size, margins and full-screen flag for a player layout change, along with an optional
 * ResultListener, an enableSeiFilter switch and a source string. Equality, hashing and text form
 * cover all nine properties. The shorter constructor passes no listener and sets the filter off.
 */
package app.ui

class PlayerChangeLayoutParam(
    val width: Int,
    val height: Int,
    val topMargin: Int,
    val leftMargin: Int,
    val rightMargin: Int,
    val isFullScreen: Boolean,
    val playerChangeListener: ResultListener?,
    val enableSeiFilter: Boolean,
    val source: String
) {
    /**
     * Delegates with playerChangeListener = null and enableSeiFilter = false, so such params equal
     * a primary-constructed one only if it holds those same defaults.
     */
    constructor(
        width: Int,
        height: Int,
        topMargin: Int,
        leftMargin: Int,
        rightMargin: Int,
        isFullScreen: Boolean,
        source: String
    ) : this(width, height, topMargin, leftMargin, rightMargin, isFullScreen, null, false, source)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerChangeLayoutParam) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (topMargin != other.topMargin) return false
        if (leftMargin != other.leftMargin) return false
        if (rightMargin != other.rightMargin) return false
        if (isFullScreen != other.isFullScreen) return false
        // The listener's own equals decides this step, and two null listeners match.
        if (playerChangeListener != other.playerChangeListener) return false
        if (enableSeiFilter != other.enableSeiFilter) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in with the multiply-by-31 step, in the same order as equals. For
        // example, width 2 and height 3 give 2*31+3 = 65 before topMargin is added, and Int
        // overflow simply wraps.
        var result = width * 31 + height
        result = result * 31 + topMargin
        result = result * 31 + leftMargin
        result = result * 31 + rightMargin
        result = result * 31 + ViewUtils.hashBoolean(isFullScreen)
        result = result * 31 + (playerChangeListener?.hashCode() ?: 0)
        result = result * 31 + ViewUtils.hashBoolean(enableSeiFilter)
        result = result * 31 + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlayerChangeLayoutParam(" +
                "width=$width, " +
                "height=$height, " +
                "topMargin=$topMargin, " +
                "leftMargin=$leftMargin, " +
                "rightMargin=$rightMargin, " +
                "isFullScreen=$isFullScreen, " +
                "playerChangeListener=$playerChangeListener, " +
                "enableSeiFilter=$enableSeiFilter, " +
                "source=$source" +
                ")"
    }
}
