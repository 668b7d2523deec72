/*
 * Leave result built from a MatchPlayerState, holding a team score list and a match result;
 * equality needs equal lists, element by element in order, and equal results.
 */
package app.ui

class CompetitionLeaveResult(state: MatchPlayerState) : MessageBase() {
    val teamScores: List<TeamScoreInfo> = state.items
    val result: MatchResult5 = state.state

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionLeaveResult) return false
        if (teamScores != other.teamScores) return false
        return result == other.result
    }

    override fun hashCode(): Int = teamScores.hashCode() * 31 + result.hashCode()

    override fun toString(): String = "CompetitionLeaveResult(teamScores=$teamScores, result=$result)"
}
