package app.ui

/**
 * Data class encapsulating extra metadata for skylight list refresh/load requests (e.g., enter source,
 * pull/refresh event type, silent refresh flag).
 */
data class FollowSkylightExtraData(
    val enterFrom: String = "homepage_folllow_refresh",
    val event: String = "pull_refresh",
    val silentRefresh: Boolean = false
)
