/*
 * Tracking event for an explore feed API call, turning its fields into a string parameter map
 * where booleans become "1" or "0".
 */
package app.ui

data class ExploreFeedApiV2Et(
    val enterFrom: String = "homepage_explore",
    val isFirstFeed: Boolean,
    val enterMethod: String,
    val isSuccess: Boolean,
    val duration: Long,
    val pullType: Int,
    val stage: Map<String, String>,
) : ExploreEvent {
    override val eventName: String
        get() = "homepage_explore_feed_api_v2"

    /**
     * Stage entries are put last, so a stage key such as "duration" overrides the matching fixed
     * value.
     */
    override val params: Map<String, String>
        get() = mutableMapOf(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "is_success" to if (isSuccess) "1" else "0",
            "duration" to duration.toString(),
            "is_first_feed" to if (isFirstFeed) "1" else "0",
            "pull_type" to pullType.toString(),
        ).apply { putAll(stage) }
}
