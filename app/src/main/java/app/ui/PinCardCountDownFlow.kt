/*
 * Counts down from end in steps of step, emitting each value to the collector and waiting step
 * milliseconds before the next one, within a TraceSection pair.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun pinCardCountDown(step: Long, end: Long, flowCollector: FlowCollector<Long>): Unit {
    TraceSection.begin("CountDownTextView@8a2b.startCountDown\$1")
    // A non-positive step throws IllegalArgumentException before the first emit.
    require(step > 0L) { "Step must be positive, was: $step." }
    var currentEmitValue: Long = end
    val delta: Long = -step
    // Last value reached when counting down from end to 0 in steps of step
    val finalEmitValue: Long = if (end <= 0L) 0L else end % step
    // Holds only for a negative end, whose final value is 0; the flow then emits nothing.
    if (finalEmitValue > currentEmitValue) {
        TraceSection.end("CountDownTextView@8a2b.startCountDown\$1")
    } else {
        flowCollector.emit(currentEmitValue)
        while (true) {
            // The wait is skipped at 0 because the loop breaks right after.
            if (currentEmitValue != 0L) {
                delay(step)
            }
            // With end 7 and step 2 the values are 7, 5, 3, 1; with end 6 they end at 0.
            if (currentEmitValue == finalEmitValue) {
                break
            }
            currentEmitValue += delta
            flowCollector.emit(currentEmitValue)
        }
        TraceSection.end("CountDownTextView@8a2b.startCountDown\$1")
    }
}
