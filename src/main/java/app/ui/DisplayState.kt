/*
 * Wraps a display stage state as a funnel state of type DISPLAY.
 */
package app.ui

data class DisplayState(
    val state: FcpTraceDisplayStageState,
) : FunnelState() {
    override val type = StateType.DISPLAY
}
