/*
 * Pairs the fetched activity status responses with optional log data.
 */
package app.ui

public data class ActivityStatusFetchResponse(
    public final val activityStatusResponse: List<ActivityStatusResponse>,
    public final val activityStatusLogData: List<ActivityStatusLogData>?
) {
}
