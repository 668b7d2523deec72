/*
 * Immutable message for an accepted competition invite. A secondary constructor fills it from a
 * CompetitionDetailState.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo

internal data class CompetitionAcceptMessage(
    val inviteType: InitiateType,
    val inviteUid: Long,
    val replierUid: Long,
    val teams: List<CompetitionTeamBase2>,
    val status: CompetitionStatus,
    val giftPermissions: Map<Long, GiftPermission>,
    val inviteePermissionType: GiftPermission,
    val countTimeConfig: CompetitionCountTimeConfig,
    val abInfos: Map<Long, CompetitionABInfo>
) : CompetitionMessage2() {

    /**
     * Fields map by position: matchMode, roundId, sequence, players, battlePhase, statusMap,
     * status, config and abInfoMap fill the primary parameters in order. Reordering either list
     * silently mismatches values.
     */
    constructor(state: CompetitionDetailState) : this(
        state.matchMode,
        state.roundId,
        state.sequence,
        state.players,
        state.battlePhase,
        state.statusMap,
        state.status,
        state.config,
        state.abInfoMap
    )
}
