/*
 * Shared state for a one-time post-mode preload: a start flag, plus a lazily built IO scope and
 * context whose handler discards any uncaught exception.
 */
package app.ui

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object PostModePreloadState {

    val started = AtomicBoolean(false)

    val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    val scopeLazy =
        lazy { CoroutineScope(Dispatchers.IO + SupervisorJob() + exceptionHandler) }

    val contextLazy =
        lazy { Dispatchers.IO + exceptionHandler }

}
