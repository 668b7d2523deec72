/*
 * Records this instance's filter and target as the latest ones in the shared in-flight state,
 * under its mutex.
 */
package app.ui

import kotlinx.coroutines.sync.withLock

class HorizontalPanelRetryCoroutine(
    private val inFlightState: InFlightRequestState,
    private val filter: StreamingConfig,
    private val target: EffectDiskCache
) {
    suspend fun retry() {
        inFlightState.mutex.withLock {
            inFlightState.lastFilter = filter
            inFlightState.lastTarget = target
        }
    }
}
