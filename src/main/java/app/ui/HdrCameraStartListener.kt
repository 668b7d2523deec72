/*
 * Reacts to the camera starting or failing after an HDR switch: either way it re-applies flash,
 * through the front flash API when present and the component's restoreFlashMode otherwise, then
 * posts coverHideEvent so the cover is hidden. Only a successful start reports the milliseconds
 * elapsed since startTimestamp as a tracked event.
 */
package app.ui

class HdrCameraStartListener(
    private val component: HdrCameraComponent,
    private val startTimestamp: Long
) : CameraListener {

    override fun onCameraStarted(status: Int) {
        val flash = component.frontFlashApi
        if (flash != null) {
            flash.cycleFlashMode()
        } else {
            component.restoreFlashMode()
        }
        val trackParams = EventParamBuilder()
        trackParams.addParam("type", "hdr_start_camera")
        val cost = System.currentTimeMillis() - startTimestamp
        trackParams.addLongParam(cost, "step3")
        EventTrack.track("tool_performance_operation_cost_time", trackParams.params)
        component.postBackToSceneOnUiContext {
            copy(coverHideEvent = ConsumeOnce { })
        }
    }

    override fun onError(errorCode: Int, extraCode: Int, message: String?) {
        val flash = component.frontFlashApi
        if (flash != null) {
            flash.cycleFlashMode()
        } else {
            component.restoreFlashMode()
        }
        component.postBackToSceneOnUiContext {
            copy(coverHideEvent = ConsumeOnce { })
        }
    }
}
