/*
 * Waits for the job's children to finish within what is left of a timeout window.
 */
package app.ui

import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withTimeoutOrNull

/** 在剩余的超时时间内等待所有子任务结束。 */
private suspend fun onExitDelayed(
    timeoutNs: Long,
    windowStartNs: Long,
    scope: Job?,
): Unit? {
    // A 500 ms timeout with 200 ms already elapsed leaves 300 ms, and an expired window clamps to
    // 0.
    val remainingMs = ((timeoutNs - (System.nanoTime() - windowStartNs)) / 1_000_000L).coerceAtLeast(0L)

    return withTimeoutOrNull(remainingMs) {
        scope?.children?.toList()?.joinAll()
    }
}
