/*
 * Audience-side snapshot of a competition's status, result, teams, scores, timing, experiment info
 * and battle task. It is built directly or from a BattleState2.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTask

internal data class CompetitionInfoResult(
    /**
     * 赛制状态
     */
    val bizStatus: CompetitionStatus,
    val result: MatchResult5, // 输赢结果
    val teams: List<CompetitionTeamBase2>, // 哪些主播参与比赛
    val teamScores: List<TeamScoreInfo>,
    val countTimeConfig: CompetitionCountTimeConfig, // bizStatus阶段倒计时时间
    val abInfos: Map<Long, CompetitionABInfo>,
    val battleTask: BattleTask,
) : MessageBase() {
    /**
     * Positional mapping: phase becomes bizStatus, teamType becomes result, items becomes teams,
     * and playerItems becomes teamScores.
     */
    constructor(state: BattleState2) : this(
        state.phase,
        state.teamType,
        state.items,
        state.playerItems,
        state.config,
        state.abInfoMap,
        state.battleTask,
    )
}
