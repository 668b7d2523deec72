/*
 * Fans out each playback event in a fixed order after logging its type and scope: every leading
 * listener, then the delegate, then every trailing listener. Parameter, extra and option setters
 * go only to the delegate, so the leading and trailing listeners never receive them. A null list
 * acts as an empty one, so a composite built without lists simply forwards to its delegate.
 */
package app.ui

class CompositeListener(
    val delegate: FeedPlaybackEvents,
    leading: List<FeedPlaybackEvents>? = null,
    trailing: List<FeedPlaybackEvents>? = null
) : FeedPlaybackEvents {

    // Pre-delegate listeners (run before base listener)
    val leadingListeners = leading ?: emptyList()

    // Post-delegate listeners (run after base listener)
    val trailingListeners = trailing ?: emptyList()

    override fun onStart(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        // This logs on every event, even when both listener lists are empty.
        MeasurementLogger.logError(this, null) { "onStart: type=$type, scope=$scope" }

        // 1. Leading listeners
        for (listener in leadingListeners) {
            // No call is guarded, so a leading listener that throws stops the event before it
            // reaches the delegate and the trailing listeners.
            listener.onStart(scope, type, params)
        }

        // 2. Base delegate
        delegate.onStart(scope, type, params)

        // 3. Trailing listeners
        for (listener in trailingListeners) {
            // Trailing listeners are called only after the delegate's call has returned.
            listener.onStart(scope, type, params)
        }
    }

    override fun onStop(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        // onStop and the progress, buffer, pause, resume and loop handlers below all use the same
        // leading, delegate, trailing order.
        MeasurementLogger.logError(this, null) { "onStop: type=$type, scope=$scope" }

        for (listener in leadingListeners) listener.onStop(scope, type, params)

        delegate.onStop(scope, type, params)

        for (listener in trailingListeners) listener.onStop(scope, type, params)
    }

    override fun onProgress(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        MeasurementLogger.logError(this, null) { "onProgress: type=$type, scope=$scope" }

        for (listener in leadingListeners) listener.onProgress(scope, type, params)

        delegate.onProgress(scope, type, params)

        for (listener in trailingListeners) listener.onProgress(scope, type, params)
    }

    override fun onBuffer(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        MeasurementLogger.logError(this, null) { "onBuffer: type=$type, scope=$scope" }

        for (listener in leadingListeners) listener.onBuffer(scope, type, params)

        delegate.onBuffer(scope, type, params)

        for (listener in trailingListeners) listener.onBuffer(scope, type, params)
    }

    override fun onPause(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        MeasurementLogger.logError(this, null) { "onPause: type=$type, scope=$scope" }

        for (listener in leadingListeners) listener.onPause(scope, type, params)

        delegate.onPause(scope, type, params)

        for (listener in trailingListeners) listener.onPause(scope, type, params)
    }

    override fun onResume(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        MeasurementLogger.logError(this, null) { "onResume: type=$type, scope=$scope" }

        for (listener in leadingListeners) listener.onResume(scope, type, params)

        delegate.onResume(scope, type, params)

        for (listener in trailingListeners) listener.onResume(scope, type, params)
    }

    override fun onLoop(scope: MeasurementKey, type: String, params: Map<String, Any?>?) {
        MeasurementLogger.logError(this, null) { "onLoop: type=$type, scope=$scope" }

        for (listener in leadingListeners) listener.onLoop(scope, type, params)

        delegate.onLoop(scope, type, params)

        for (listener in trailingListeners) listener.onLoop(scope, type, params)
    }

    // --- Parameter Propagation ---

    override fun setParam(key: String, value: String) {
        // Leading and trailing listeners never see parameters, so any of them that needs a value
        // must get it some other way.
        delegate.setParam(key, value)
    }

    override fun setExtra(key: String, value: String) {
        delegate.setExtra(key, value)
    }

    override fun setOption(key: String, value: String) {
        delegate.setOption(key, value)
    }
}
