/*
 * Waits up to the timeout for an optional pending job. Then it returns a snapshot of the cached
 * feature results stored under the key, or an empty map if there is none.
 */
package app.ui

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeout

suspend fun FeatureResultSyncCoroutine(
    timeout: Long,
    key: String,
    deferred: Deferred<Unit>?,
): Map<Long, Int> {
    TraceLogger.begin("StreakSharerFilterManager@bb26.getFeatureResultSyncWithTimeout$1")

    // 在超时时间内等待特征结果就绪
    withTimeout(timeout) {
        TraceLogger.begin("StreakSharerFilterManager@bb26.getFeatureResultSyncWithTimeout$1\$1")
        // A null deferred skips the wait. On timeout, withTimeout throws
        // TimeoutCancellationException, so the cache read and the outer end trace never run.
        deferred?.join()
        TraceLogger.end("StreakSharerFilterManager@bb26.getFeatureResultSyncWithTimeout$1\$1")
    }

    val map = FeatureResultCache.results[key]
    // toMap builds a new map, so later changes to the cache do not reach the caller.
    val result: Map<Long, Int> = if (map != null) map.toMap() else emptyMap()

    TraceLogger.end("StreakSharerFilterManager@bb26.getFeatureResultSyncWithTimeout$1")
    return result
}
