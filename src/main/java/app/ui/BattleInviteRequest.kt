package app.ui

/**
 * Battle invite request parameters
 *
 * @param onlyGiftId 赛事礼物Id
 * @param inviteType invite type
 * @param matchType the match type
 * @param selfTeamUserList self team user list
 * @param rivalTeamUserList rival team user list
 * @param callback invite callbacks
 * @param coHostParams co-host parameters
 */
data class BattleInviteRequest(
    val onlyGiftId: Long = 0,
    val inviteType: Int,
    val matchType: MatchType,
    val selfTeamUserList: List<Long>,
    val rivalTeamUserList: List<Long>,
    val callback: BattleInviteCallbacks,
    val coHostParams: CoHostParams
)
