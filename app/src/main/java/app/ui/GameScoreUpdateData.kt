/*
 * Data class holding both teams' scores and final flags, plus an optional reason and a version.
 */
package app.ui

data class GameScoreUpdateData(
    val bizType: MatchType,
    val selfTeamScore: Int,
    val isSelfTeamFinalScore: Boolean,
    val rivalTeamScore: Int,
    val isRivalTeamFinalScore: Boolean,
    val reason: ScoreChangeReason?,
    val version: Long
)
