/*
 * Immutable button view state for offset, opacity, visibility and tooltip; it starts hidden but
 * fully opaque.
 */
package app.ui

data class TakoButtonState(
    val translateY: Float = 0f,
    val translateX: Float = 0f,
    val alpha: Float = 1f,
    val visibility: Boolean = false,
    val showToolTip: Boolean = false,
    val shouldPostShowMob: OneShot<Boolean>? = null

) : ViewState
