/*
 * Groups a log count, an interval in milliseconds, and string-to-Int pairs.
 */
package app.ui

data class FetcherResult(
    val logCount: Int,
    val logIntervalTimeMs: Long,
    val topLogInfo: List<Pair<String, Int>>
)
