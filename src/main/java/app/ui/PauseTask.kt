/*
 * Holding the component's mutex, cancels the component's drainer job, if there is one, and sets
 * the reference to null.
 */
package app.ui

import kotlinx.coroutines.sync.withLock

class PauseTask(
    private val component: EffectPrefetcherComponent
) {
    suspend fun run() {
        component.mutex.withLock {
            LoggingSession.warn(EffectLogChannel, "EffectPrefetcherComponent", "pausing the queue cancelling drainer")
            component.drainer?.cancel(null)
            component.drainer = null
        }
    }
}
