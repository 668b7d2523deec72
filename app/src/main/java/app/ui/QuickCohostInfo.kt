/*
 * Holds three auto-match flags, a countdown and an entrance number that may be null.
 */
package app.ui

data class QuickCohostInfo(
    val isAutoMatchWaitingToConnect: Boolean,
    val isAutoMatch: Boolean,
    val isAutoMatchRequesting: Boolean,
    val countdown: Long,
    val entrance: Number?
)
