/*
 * Awaits the block's result and resumes the continuation with it; if the block throws, no resume
 * happens.
 */
package app.ui

import kotlin.coroutines.resume

/**
 * 执行 awaitChange 的协程块，并把结果交给 continuation。
 */
suspend fun contentUnregisterJob(
    awaitChangeBlock: suspend () -> Any?,
    continuation: kotlinx.coroutines.CancellableContinuation<Any?>
) {
    val result = awaitChangeBlock()
    continuation.resume(result)
}
