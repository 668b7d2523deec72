/*
 * Carries the four fields of one intercepted friend-feed request and sends them as a single
 * tracking event. The one-argument constructor fills in the fixed path, a "background_request"
 * reason and an "unknown" red-dot source, so the caller supplies only the request source.
 */
package app.ui

/** reports an intercepted friends api request as a tracking event **/
data class ApiRequestInterceptMonitor(
    val apiPath: String,
    val interceptReason: String,
    val requestSource: String,
    val redDotSource: String
) {

    constructor(
        requestSource: String,
    ) : this(
        API_PATH,
        "background_request",
        requestSource,
        "unknown"
    )

    fun report() {
        EventTracker.trackEventAll(
            "friends_api_request_intercept",
            mapOf(
                "api_path" to apiPath,
                "intercept_reason" to interceptReason,
                "request_source" to requestSource,
                "red_dot_source" to redDotSource,
            )
        )
    }

    override fun toString(): String {
        // Log text names FriendsApiRequestInterceptMonitorData, not this class.
        return "FriendsApiRequestInterceptMonitorData(apiPath=$apiPath, interceptReason=$interceptReason, requestSource=$requestSource, redDotSource=$redDotSource)"
    }

    companion object {
        private const val API_PATH = "/tiktok/v1/friend/friend_feed"
    }
}
