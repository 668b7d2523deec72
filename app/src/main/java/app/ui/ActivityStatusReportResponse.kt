/*
 * Holds an optional list of activity status log entries, null when absent.
 */
package app.ui

data class ActivityStatusReportResponse(
    val activityStatusLogData: List<ActivityStatusLogData>? = null,
)
