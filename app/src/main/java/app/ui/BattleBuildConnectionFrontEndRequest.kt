/*
 * Carries one nullable Number for the invite type; it has no default, so callers must pass it,
 * null allowed.
 */
package app.ui

data class BattleBuildConnectionFrontEndRequest(
    val inviteType: Number?
)
