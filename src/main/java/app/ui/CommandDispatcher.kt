/*
 * Contract for handing a callback to a camera frame's onReady hook.
 */
package app.ui

interface CommandDispatcher {

    fun dispatch(
        frame: CameraController5,
        callback: (Int) -> Unit
    )

    companion object {
        val DEFAULT: ImmediateCommandDispatcher = ImmediateCommandDispatcher
    }
}
