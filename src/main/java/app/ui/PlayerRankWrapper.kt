/*
 * Pairs a PlayerRank with a diff flag, using generated equality.
 */
package app.ui

data class PlayerRankWrapper(val playerRank: PlayerRank, val diff: Boolean) {
}
