/*
 * Drives a two-step Boolean signal into a flow collector, emitting false first and then true after
 * a delay.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class LoadingShowStateCoroutine(private val delayMs:Long){


    suspend fun run(collector: FlowCollector<Boolean>) {
        TraceLogger.begin("EffectLoadingManager@bb2d.loadingShowState$1$1")
        collector.emit(false)
        // delay suspends without blocking, and a cancellation here skips both the true emission
        // and the trace end.
        delay(delayMs)
        collector.emit(true)
        TraceLogger.end("EffectLoadingManager@bb2d.loadingShowState$1$1")
    }
}
