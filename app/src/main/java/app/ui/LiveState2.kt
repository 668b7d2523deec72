/*
 * View state with an optional OneShot show event; toString labels it LiveState.
 */
package app.ui

data class LiveState2(
    val showEvent: OneShot<Unit>? = null,
): ViewState {
    override fun toString(): String = "LiveState(showEvent=$showEvent)"
}
