/*
 * Waits for the module's preloadDelay in the current coroutine, then runs its preload inside a
 * trace span.
 */
package app.ui

import kotlinx.coroutines.delay

internal suspend fun processIdlePreloadTask(module: CommerceIdleModule) {
    TraceLogger.begin("CommerceIDLEPreloadModule@18dd.tryToProcessTask\$2\$1\$1")
    delay(module.preloadDelay)
    module.preload()
    TraceLogger.end("CommerceIDLEPreloadModule@18dd.tryToProcessTask\$2\$1\$1")
}
