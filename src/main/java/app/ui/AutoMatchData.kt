/*
 * Pairs an integer scene code and an interaction mode with an optional throwable.
 */
package app.ui

data class AutoMatchData constructor(
    val autoMatchScene: Int,
    val inviteType: InteractMode,
    val throwable: Throwable?
)
