/*
 * View state with a collected flag, defaulting to false, and an optional one-shot string event.
 */
package app.ui

data class MusicCellCollectIconState(
    val isCollect: Boolean = false,
    val toastEvent: OneShot<String>? = null,
) : ViewState
