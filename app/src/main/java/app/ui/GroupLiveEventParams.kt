/*
 * Holds group live event parameters; fields default to empty strings or zero, and only toUserId
 * can be reassigned.
 */
package app.ui

data class GroupLiveEventParams(
    val enterFromMerge: String = "",
    val enterMethod: String = "",
    val anchorId: String = "",
    val roomId: String = "",
    val competitionId: String = "",
    var toUserId: String = "",
    val redTeamMemberId: Long = 0L,
    val redTeamWinTimes: String = "",
    val blueTeamMemberId: Long = 0L,
    val blueTeamWinTimes: String = "",
)
