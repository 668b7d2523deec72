package app.ui

import kotlin.jvm.functions.Function0

internal class DeferredCallbackQueue(
    private val executor: ViewDrawCallbacks,
    private val callback: Function0<Unit>,
) {

    // Set once the pending callbacks have been run
    private var hasRun = false

    private val pendingCallbacks = mutableListOf<() -> Unit>()

    private val lock = Any()

    // Runs and clears every queued callback under the lock
    fun runPending() {
        // The lock keeps a second concurrent run from seeing a half-run queue.
        synchronized(lock) {
            hasRun = true

            pendingCallbacks.forEach { callback ->
                callback.invoke()
            }
            // Cleared only after every callback ran; if one throws, the list is kept while hasRun
            // is already true.
            pendingCallbacks.clear()
        }
    }
}
