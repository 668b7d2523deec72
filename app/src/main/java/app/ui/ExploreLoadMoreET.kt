/*
 * Tracking event for an explore load-more request, mapping its fields to string parameters with
 * booleans as "1" or "0".
 */
package app.ui

data class ExploreLoadMoreET(
    val enterFrom: String = "homepage_explore",
    val isSuccess: Boolean,
    val duration: Long,
    val isPageChange: Boolean,
    val topicId: Long?,
) : ExploreEvent {
    override val eventName: String
        get() = "prf_feed_loading_explore"

    /**
     * A null topicId becomes the string "null" through toString.
     */
    override val params: Map<String, String>
        get() = mapOf(
            "enter_from" to (enterFrom ?: ""),
            "is_success" to if (isSuccess) "1" else "0",
            "duration" to duration.toString(),
            "topic_id" to topicId.toString(),
            "is_page_change" to if (isPageChange) "1" else "0",
        )
}
