/*
 * Score-change message built from a ScoreRefreshState, holding the team score list and the trigger
 * reason.
 */
package app.ui

class CompetitionScoreChangeMessage(state: ScoreRefreshState) : CompetitionMessage2() {
    val teamScores: List<TeamScoreInfo> = state.items
    /**
     * Constant false, so it never separates two instances in equals, and it adds Boolean false's
     * hash times 31, 1237*31 = 38347, to every hashCode.
     */
    val canUpdateInPunishment: Boolean = false
    val triggerReason: ScoreChangeTrigger = state.reason

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionScoreChangeMessage) return false
        if (teamScores != other.teamScores) return false
        if (canUpdateInPunishment != other.canUpdateInPunishment) return false
        return triggerReason == other.triggerReason
    }

    override fun hashCode(): Int =
        (teamScores.hashCode() * 31 + canUpdateInPunishment.hashCode()) * 31 + triggerReason.hashCode()

    override fun toString(): String =
        "CompetitionScoreChangeMessage(teamScores=$teamScores, canUpdateInPunishment=$canUpdateInPunishment, " +
            "triggerReason=$triggerReason)"
}
