/*
 * Settlement-end result built from a BattleResultState, holding the match result, team scores and
 * count-time config, plus a finished flag.
 */
package app.ui

class CompetitionSettlementEndResult(state: BattleResultState) : MessageBase() {
    val result: MatchResult5 = state.teamType
    val teamScores: List<TeamScoreInfo> = state.items
    /**
     * Constant false, so equality depends only on the other three fields; in the hash it
     * contributes 1237*961 = 1188757 before the config term.
     */
    val hasFinished: Boolean = false
    val countTimeConfig: CompetitionCountTimeConfig = state.config

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionSettlementEndResult) return false
        if (result != other.result) return false
        if (teamScores != other.teamScores) return false
        if (hasFinished != other.hasFinished) return false
        if (countTimeConfig != other.countTimeConfig) return false
        return true
    }

    override fun hashCode(): Int =
        ((result.hashCode() * 31 + teamScores.hashCode()) * 31 + hasFinished.hashCode()) * 31 + countTimeConfig.hashCode()

    override fun toString(): String =
        "CompetitionSettlementEndResult(result=$result, teamScores=$teamScores, hasFinished=$hasFinished, " +
            "countTimeConfig=$countTimeConfig)"
}
