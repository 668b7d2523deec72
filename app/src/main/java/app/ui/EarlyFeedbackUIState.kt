/*
 * View state with an optional OneShot Boolean, which is null by default.
 */
package app.ui

data class EarlyFeedbackUIState(
    val earlyFeedbackUIState: OneShot<Boolean>? = null
) : ViewState
