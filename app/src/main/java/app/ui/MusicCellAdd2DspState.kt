/*
 * View state with one nullable Unit OneShot that has no default, so callers must pass it.
 */
package app.ui

data class MusicCellAdd2DspState(
    val event: OneShot<Unit>?
) : ViewState
