/*
 * Wraps the bridge's callback-based cwd request in one suspending call that returns the Boolean
 * the callback reports, with trace markers around the wait.
 */
package app.ui

import kotlinx.coroutines.CompletableDeferred

class CwdResponseContinuation(
    private val bridge: BridgeCallback7?,
    private val cwd: String
) {
    suspend fun handleCWD(): Boolean {
        TraceLogger.begin("HttpServerResponseCWD@aa39.handleCWD\$2")
        val suspendCancellableCoroutine =
            CompletableDeferred<Boolean>()
        // With no bridge, the deferred is completed here, so the await below returns false at once
        // instead of waiting for a callback that never comes.
        if (bridge == null) suspendCancellableCoroutine.complete(false)
        bridge?.onCwdRequest(
            cwd,
            object : CompletionData {
                override fun onCompletion(result: Boolean) {
                    suspendCancellableCoroutine.complete(result)
                }
            }
        )
        val result = suspendCancellableCoroutine.await()
        TraceLogger.end("HttpServerResponseCWD@aa39.handleCWD\$2")
        return result
    }
}
