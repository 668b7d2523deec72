/*
 * Scene state for the HDR cover: optional one-shot events that show and hide it.
 */
package app.ui

data class HDRCameraModeStates(
    val coverShowEvent: ConsumeOnce<HdrModeEvent>? = null,
    val coverHideEvent: ConsumeOnce<() -> Unit>? = null,
)
