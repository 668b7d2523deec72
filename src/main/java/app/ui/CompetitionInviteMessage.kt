/*
 * Invite message for a competition, built directly or from a ReadyState2.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo

internal data class CompetitionInviteMessage(
    val inviteType: InitiateType,
    val inviteUid: Long,
    val teams: List<CompetitionTeamBase2>,
    val giftPermissions: Map<Long, GiftPermission>,
    val giftMeta: Any?,
    val abInfos: Map<Long, CompetitionABInfo>
) : CompetitionMessage2() {

    /**
     * This constructor always passes null for giftMeta, so receivers must handle it missing.
     */
    constructor(state: ReadyState2) : this(
        state.matchMode,
        state.roundId,
        state.players,
        state.statusMap,
        null,
        state.abInfoMap
    )
}
