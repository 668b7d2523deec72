/*
 * Suspends for the given manager's configured maximum blocking time, inside a trace section.
 */
package app.ui

import kotlinx.coroutines.delay

private suspend fun AnimLoopDelayCoroutine(manager: AnimSeqShowMgr): Unit {
    TraceLogger.begin("AnimSeqShowMgrImpl@5.tryLaunchDoAnimLoopJob${'$'}2$1")
    val maxTime = manager.config.maxTimeDoAnimBlocking
    delay(maxTime)
    TraceLogger.end("AnimSeqShowMgrImpl@5.tryLaunchDoAnimLoopJob${'$'}2$1")
}
