/*
 * View state holding a one-shot show event, hidden by default.
 */
package app.ui

data class FYPFollowingSuggestState(
    val showState: OneShot<FYPFollowingSuggestStateShowEvent> =
        OneShot(FYPFollowingSuggestStateShowEvent())
) : ViewState
