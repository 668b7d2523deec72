/*
 * Restarts the most recent fetch recorded in the shared in-flight state, using this instance's
 * filter and target. Under the state's mutex it does nothing unless both the last params and last
 * extra params are present.
 */
package app.ui

import kotlinx.coroutines.sync.withLock

class RetryInternalCoroutine(
    private val inFlightState: InFlightRequestState,
    private val filter: StreamingConfig,
    private val target: EffectDiskCache
) {
    suspend fun retryInternal() {
        inFlightState.mutex.withLock {
            val p = inFlightState.lastParams.value ?: return@withLock
            val copied = p.copy(insertEffects = p.insertEffects.copyList())
            val e = inFlightState.lastExtraParams.value ?: return@withLock
            val key = InFlightRequestState.keyOf(copied)
            val activeJob = (inFlightState.inFlight[key])
            // Launching only when no job exists or the old one has completed keeps one active
            // fetch per key. Holding the mutex makes the check and the store one step for other
            // users of that mutex.
            val isJobNotExistOrComplete = activeJob == null || activeJob.isCompleted
            if (isJobNotExistOrComplete) {
                inFlightState.inFlight[key] = inFlightState.launchFetch(
                    key,
                    copied,
                    e,
                    filter,
                    target
                )
            }
        }
    }
}
