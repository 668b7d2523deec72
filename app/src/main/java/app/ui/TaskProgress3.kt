/*
 * Mutable per-task record of watch-time progress toward a target, plus report scheduling and retry
 * state.
 */
package app.ui

data class TaskProgress3(
    val taskId: String,
    var targetWatchDurationMs: Long,
    var totalWatchDurationMs: Long,
    var isReporting: Boolean = false,
    var nextReportTimeMs: Long = 0L,
    var reportRetryCount: Int = 0,
    var reportIntervalMs: Long
)
