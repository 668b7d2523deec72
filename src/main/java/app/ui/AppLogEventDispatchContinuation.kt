/*
 * Emits one captured event into a deferred value, with a named trace section opened before the
 * emit and closed after it.
 */
package app.ui

import com.bytedance.android.starship.engine.event.Event

class AppLogEventDispatchContinuation(
    private val flow: DeferredValue<Event>,
    private val event: Event,
) {
    suspend fun invokeSuspend() {
        TraceSection.begin("AppLogEventDispatcher@4a6a.onEvent\$1")
        flow.emit(event)
        TraceSection.end("AppLogEventDispatcher@4a6a.onEvent\$1")
    }
}
