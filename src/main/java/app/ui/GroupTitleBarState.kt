/*
 * Bundles a title state, an optional hint and an activity status into one ViewState.
 */
package app.ui

data class GroupTitleBarState(
    val titleTextState: GroupTitleTextState,
    val hint: CharSequence?,
    val activeStatusState: ActivityStatusState
) : ViewState
