/*
 * Opens the frame gate first, then registers the callback with the frame's onReady, which forwards
 * its Int result.
 */
package app.ui

class DelayedCommandDispatcher(
    frameGate: CameraFrameGate
): CommandDispatcher {

    val frameGate: FrameGate = frameGate

    override fun dispatch(
        frame: CameraController5,
        callback: (Int) -> Unit
    ) {
        frameGate.open()
        frame.onReady {
            callback(it)
        }
    }
}
