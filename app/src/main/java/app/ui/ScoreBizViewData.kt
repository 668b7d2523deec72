/*
 * Immutable holder of what a score display shows; the last four fields default to null, 0 or 0L.
 */
package app.ui

data class ScoreBizViewData constructor(
    val score: Long,
    val rank: Int,
    val scoreType: Int,
    val iconName: String?,
    val animationName: String? = null,
    val ticketUiStyle: String? = null,
    val completionProgressPercent: Int = 0,
    val version: Long = 0L
)
