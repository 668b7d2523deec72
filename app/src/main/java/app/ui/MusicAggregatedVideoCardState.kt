/*
 * View state with an optional Boolean OneShot for shoot button visibility, null by default.
 */
package app.ui

data class MusicAggregatedVideoCardState(
    val shootBtnVisibilityEvent: OneShot<Boolean>? = null
) : ViewState
