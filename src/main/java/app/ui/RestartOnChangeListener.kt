/*
 * Calls the inherited restart on start, buffer, pause and loop events. A start whose type equals
 * inflowType is skipped, and stop, progress and resume events do nothing.
 */
package app.ui

class RestartOnChangeListener(
    /**
     * Key events to ignore triggers
     */
    val filterKeys: SceneInOutFlow
) : PlayTimeTracker2() {

    override fun onStart(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        // For example, with inflowType "X", an onStart of type "X" returns without calling
        // restart, while any other type restarts.
        if (type == filterKeys.inflowType) {
            return
        }
        restart()
    }

    override fun onStop(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {}

    override fun onProgress(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {}

    override fun onBuffer(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        restart()
    }

    override fun onPause(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        restart()
    }

    override fun onResume(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {}

    override fun onLoop(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        restart()
    }
}
