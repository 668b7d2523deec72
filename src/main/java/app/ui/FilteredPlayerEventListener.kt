/*
 * Turns playback events into registry calls on the inherited listener. Start and loop events call
 * registry.start, while pause and resume events call registry.stop. A start whose type equals
 * outflowType and a resume whose type equals inflowType are skipped after a debug log.
 */
package app.ui

class FilteredPlayerEventListener(
    /**
     * Key events to ignore/handle
     */
    val filterKeys: SceneInOutFlow,
    scheduler: MeasurementScheduler
) : PlaybackEventBase(scheduler) {
    override fun onStart(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        if (type == filterKeys.outflowType) {
            MeasurementLogger.logDebug(this, null) { "Filtered onStart" }
            return
        }
        // When listener is null, nothing is called.
        listener?.apply { registry.start(this) }
    }

    override fun onStop(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        listener?.apply { registry.start(this) }
    }

    /**
     * Progress and buffer events have no effect.
     */
    override fun onProgress(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {}

    override fun onBuffer(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {}

    override fun onPause(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        listener?.apply { registry.stop(this) }
    }

    override fun onResume(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        // The inflow check applies only to resume, and the outflow check only to start.
        if (type == filterKeys.inflowType) {
            MeasurementLogger.logDebug(this, null) { "Filtered onResume" }
            return
        }
        listener?.apply { registry.stop(this) }
    }

    override fun onLoop(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        listener?.apply { registry.start(this) }
    }
}
