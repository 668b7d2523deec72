/*
 * Runs the runnable through PreloadingRunnableCoroutine on CoroutineDispatchers.preloadDispatcher;
 * withContext suspends until that returns, so the end marker follows completion.
 */
package app.ui

import kotlinx.coroutines.withContext

suspend fun BulletinBoardPreloadingCoroutine(runnable: Runnable) {
    TraceLogger.begin("BulletinBoardPageHybridAssem@4dcd.performPreloading$2$1")
    withContext(CoroutineDispatchers.preloadDispatcher) {
        PreloadingRunnableCoroutine(runnable)
    }
    TraceLogger.end("BulletinBoardPageHybridAssem@4dcd.performPreloading$2$1")
}
