package app.ui

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/** Emits a tick, then waits [intervalMs], for as long as the coroutine stays active. */
internal suspend fun FlowCollector<Unit>.emitFpsTicks(intervalMs: Long) {
    // The loop ends once the coroutine is cancelled, and delay throws if cancelled mid-wait.
    while (currentCoroutineContext().isActive) {
        // Emits before waiting, so the first tick arrives immediately.
        emit(Unit)
        delay(intervalMs)
    }
}
