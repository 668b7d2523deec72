/*
 * View state wrapping one AIGroupShotDeleteState in a OneShot, starting from default flags.
 */
package app.ui

data class AIGroupShotRecallState(
    val removeLoadingHUDState: OneShot<AIGroupShotDeleteState> = OneShot(AIGroupShotDeleteState())
) : ViewState
