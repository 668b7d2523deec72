/*
 * Holds three auto-match flags, a countdown and an entrance typed as Number.
 */
package app.ui

data class QuickBattleInfo(
    val isAutoMatchWaitingToConnect: Boolean,
    val isAutoMatch: Boolean,
    val isAutoMatchRequesting: Boolean,
    val countdown: Long,
    val entrance: Number,
)
