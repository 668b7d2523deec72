/*
 * Holds profile tab state as an immutable view state: the selected tab wrapped in OneShot, the
 * video sort type, an optional position and the repost style, with value equality over all four.
 */
package app.ui

data class ProfileState4(
    val currentTab: OneShot<Int> = OneShot(0),
    val sortVideoType: Int = 0,
    val curPos: Int? = null,
    val repostStyleType: Int = 0
) : ViewState {
    /**
     * Equality needs the exact same runtime class, then compares fields in declaration order and
     * stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProfileState4

        if (currentTab != other.currentTab) return false
        if (sortVideoType != other.sortVideoType) return false
        if (curPos != other.curPos) return false
        if (repostStyleType != other.repostStyleType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currentTab.hashCode()
        result = 31 * result + sortVideoType
        // A null curPos adds 0 to the hash.
        result = 31 * result + (curPos?.hashCode() ?: 0)
        result = 31 * result + repostStyleType.hashCode()
        return result
    }

    // 字符串表示沿用 AwemePagerState 名称
    override fun toString(): String =
        "AwemePagerState(currentTab=$currentTab, sortVideoType=$sortVideoType, curPos=$curPos, " +
            "repostStyleType=$repostStyleType)"
}
