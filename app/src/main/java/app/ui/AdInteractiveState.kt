/*
 * View state with one optional Unit OneShot for showing, null by default.
 */
package app.ui

data class AdInteractiveState(
    val showEvent: OneShot<Unit>? = null
) : ViewState
