/*
 * Waits up to timeoutMs for initDataUrlDeferred and stores its value in initDataRes only if that
 * is still null. Returns the Log.i result, or null on timeout.
 */
package app.ui

import android.util.Log
import X.HybridContext
import X.TraceLogger
import kotlinx.coroutines.withTimeoutOrNull

suspend fun HybridContext.getInitDataRes(timeoutMs: Long): Int? {
    TraceLogger.begin("HybridContext@b38f.getInitDataRes$2")
    val result = withTimeoutOrNull(timeoutMs) {
        TraceLogger.begin("HybridContext@b38f.getInitDataRes$2$1")
        initDataRes.compareAndSet(null, initDataUrlDeferred?.await())
        val logResult = Log.i("initDataUrlTag", "deferred finished")
        TraceLogger.end("HybridContext@b38f.getInitDataRes$2$1")
        return@withTimeoutOrNull logResult
    }
    TraceLogger.end("HybridContext@b38f.getInitDataRes$2")
    return result
}
