/*
 * Holds the camera effect button state and an optional one-shot result event.
 */
package app.ui

data class CameraEffectVMState(
    val effectCameraBtnUiState: StateMarker4,
    val showEffectResultEvent: OneShot<out EmptyMarker40>?
) : ViewState
