/*
 * Runs collection of a flow source inside a lifecycle-bound repeat that restarts at STARTED, with
 * trace markers around it.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

suspend inline fun flowCollectInCoroutine(
  someFlow: LifecycleOwner, stateFlow: FlowSource3<Any?>, noinline action: suspend (Any?) -> Unit
) {
    TraceLogger.begin("FlowExtKt@320e.collectIn\$1")
    // repeatOnLifecycle suspends until the owner is destroyed, so the end marker runs only after
    // that.
    someFlow.repeatOnLifecycle(Lifecycle.State.STARTED, FlowCollectInLambda(stateFlow, null, action))
    TraceLogger.end("FlowExtKt@320e.collectIn\$1")
}
