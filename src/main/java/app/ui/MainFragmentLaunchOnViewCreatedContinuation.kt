package app.ui

import androidx.lifecycle.whenCreated
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the given [block] while the host's lifecycle is at least CREATED.
 */
suspend fun MainFragmentLaunchOnViewCreatedContinuation(host: AssemHost, block: suspend CoroutineScope.() -> Unit) {
    TraceLogger.begin("MainFragmentAssemKt@d7c0.launchOnViewCreated\$2")
    host.lifecycle.whenCreated(block)
    // Reached only after block completes, so the trace span covers the block's whole run.
    TraceLogger.end("MainFragmentAssemKt@d7c0.launchOnViewCreated\$2")
}
