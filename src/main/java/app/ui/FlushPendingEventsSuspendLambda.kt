/*
 * Loads pending events on AsyncGate's dispatcher, logs each one through EventLogger13, then runs
 * MarkFlushedFunction with an empty list on the same dispatcher.
 */
package app.ui

import com.bytedance.keva.Keva

suspend fun flushPendingEventsSuspendLambda() {
    TraceSection.begin("MobClickConsentHelper@eaa4.flushPendingEvents\$1")
    try {
        val keva: Keva = AsyncGate.keva
        val events = CoroutineLauncher4.withContext(AsyncGate.dispatcher) { FlushEventsFunction() }
        for (event in events) {
            EventLogger13.trackEventAll(event.eventName, event.params)
        }
        val l = EmptyList2
        CoroutineLauncher4.withContext(AsyncGate.dispatcher) { MarkFlushedFunction(l) }
    } catch (e: Exception) {
    }
    // This line is also reached when an Exception is caught, so the trace section still closes.
    TraceSection.end("MobClickConsentHelper@eaa4.flushPendingEvents\$1")
}
