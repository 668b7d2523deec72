/*
 * Passes the callback straight to the frame's onReady, with no gating.
 */
package app.ui

object ImmediateCommandDispatcher: CommandDispatcher {
    override fun dispatch(
        frame: CameraController5,
        callback : (Int) -> Unit
    ) {
        frame.onReady(callback)
    }
}
