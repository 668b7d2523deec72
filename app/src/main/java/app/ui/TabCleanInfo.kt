/*
 * Mutable per-tab record; enterTimes starts at 1 and finalScore at 0 until callers assign them.
 */
package app.ui

data class TabCleanInfo(
    val tabName: String,
    val isTopTab: Boolean,
    var enterTimes: Int = 1,
    var solariaScore: Int,
    var leaveTimeStamp: Long,
    val hasRedDot: Boolean = false,
    var finalScore: Float = 0f,
    val isCurrentSelected: Boolean = false,
)
