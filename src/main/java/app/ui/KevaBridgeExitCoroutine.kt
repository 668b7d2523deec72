package app.ui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.cancel

/** Coroutine body of StorageModule$KevaBridge$exit$1. */
private suspend fun kevaBridgeExitCoroutine(deferred: Deferred<Boolean>?, bridge: KevaBridge) {
    // Failures while waiting are ignored; the scope is cancelled either way.
    try {
        // A null deferred skips waiting, so the scope is cancelled straight away.
        deferred?.await()
    } catch (e: Throwable) {
        e.message
    } finally {
        bridge.scope.cancel(null)
    }
}
