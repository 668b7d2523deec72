/*
 * Turns a subscriber-count flow into a one-shot START sharing command.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

// Emits START once, when the first subscriber appears.
internal suspend fun StateFlow<Int>.startLazily(collector: FlowCollector<SharingCommand>) {
    // Stays true afterwards, so a count that drops to zero and rises again emits nothing.
    var started = false
    collect { count ->
        if (count > 0 && !started) {
            started = true
            collector.emit(SharingCommand.START)
        }
    }
}
