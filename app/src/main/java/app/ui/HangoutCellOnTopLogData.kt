/*
 * Immutable log record for an on-top cell; every field has a default (-1, empty or false), so it
 * can be built without arguments.
 */
package app.ui

data class HangoutCellOnTopLogData(
    val onTopAnchorId: Long = -1,
    val onTopRoomId: Long = -1,
    val onTopEnterFromMerge: String = "",
    val onTopEnterMethod: String = "",
    val onTopActionType: String = "",
    val onTopStartTime: Long = -1,
    val hasReportedOnTopDuration: Boolean = false,
)
