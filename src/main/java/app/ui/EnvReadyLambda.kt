/*
 * Registers a listener built around a deferred, then awaits that deferred for at most ten seconds.
 */
package app.ui

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout

internal suspend fun TarsTaskNode.forEverySagaStep(): Pair<Boolean, Throwable?> {
    val completable = CompletableDeferred<Unit>()
    this.registerEnvListener(EnvReadyListener(completable))
    // A timeout throws TimeoutCancellationException, so the first value of the returned pair is
    // only ever true.
    val ready = withTimeout(10_000L) {
        completable.await()
        true
    }
    return Pair(ready, null)
}
