/*
 * View state with one optional Unit OneShot for showing the view, null by default.
 */
package app.ui

data class AdProductTileState(
    val showView: OneShot<Unit>? = null
) : ViewState
