/*
 * Polls resourceChecker every pollIntervalMs while the scope stays active, after one initial
 * delay. Each passing check raises consecutiveIdlePolls, and once the count reaches idleThreshold,
 * idleFlag is cleared and preload runs. A failing check resets the count to zero and calls
 * awaitIdle.
 */
package app.ui

suspend fun IdlePreloadModule.startIdleCheckPolling(scope: CoroutineScope2) {
    TraceSection.begin("CommerceIDLEPreloadModule@18dd.startIdleCheckPolling$1")
    if (!CoroutineScopeFactory.isActive(scope)) {
        TraceSection.end("CommerceIDLEPreloadModule@18dd.startIdleCheckPolling$1")
        return
    } else {
        DelayHelper.delay(pollIntervalMs)
        while (true) {
            if (resourceChecker.check()) {
                consecutiveIdlePolls++
                // Status message is built but not emitted
                "checkResAvailable consecutiveIdlePolls = $consecutiveIdlePolls"
                if (consecutiveIdlePolls >= idleThreshold) {
                    idleFlag.set(false)
                    preload()
                }
            } else {
                consecutiveIdlePolls = 0
                "check Res unavailable consecutiveIdlePolls = $consecutiveIdlePolls"
                awaitIdle()
            }
            // The scope is checked before the next delay, so a cancelled scope ends the loop and
            // the trace section still gets closed.
            if (CoroutineScopeFactory.isActive(scope).not()) break
            DelayHelper.delay(pollIntervalMs)
        }
        TraceSection.end("CommerceIDLEPreloadModule@18dd.startIdleCheckPolling$1")
    }
}
