/*
 * Adapts an EffectController and camera controller to RecorderStateHost; setActive clears the
 * controller's state whatever flag it gets, and the sensor sink that wraps the camera controller
 * is built on first access.
 */
package app.ui

import java.util.HashMap

class EffectControllerAdapter(
    private val effectController: EffectController,
    private val cameraController: app.ui.CameraController4
) : RecorderStateHost {
    init {
        // Allocated and discarded.
        HashMap<Any, Any>()
    }

    override val state: Int
        get() {
            // Queries the controller but always reports -1.
            effectController.state
            return -1
        }

    override fun setActive(active: Boolean) {
        effectController.clearState()
    }

    override val sensorEventSink: SensorEventSink by lazy { CameraSensorEventSink(cameraController) }
}
