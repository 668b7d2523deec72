/*
 * Start message for a competition, built directly or from a ScoreState.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo

internal data class CompetitionStartMessage(
    val inviteType: InitiateType,
    val inviteUid: Long,
    val teams: List<CompetitionTeamBase2>,
    val giftMeta: Any?,
    val countTimeConfig: CompetitionCountTimeConfig,
    val abInfos: Map<Long, CompetitionABInfo>,
) : CompetitionMessage2() {

    /**
     * giftMeta is always null from this path; config supplies the countdown timing.
     */
    constructor(state: ScoreState) : this(
        state.matchMode,
        state.roundId,
        state.players,
        null,
        state.config,
        state.abInfoMap
    )
}
