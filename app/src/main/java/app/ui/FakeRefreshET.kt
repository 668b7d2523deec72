/*
 * Tracking event for a fake refresh outcome, with success as "1" or "0" and the failure code sent
 * under "invalid_reason".
 */
package app.ui

data class FakeRefreshET(
    val isSuccess: Boolean,
    val scene: String,
    val failureReason: Int,
) : ExploreEvent {
    override val eventName: String
        get() = "explore_fake_refresh_result"

    override val params: Map<String, String>
        get() = mapOf(
            "is_success" to if (isSuccess) "1" else "0",
            "scene" to scene,
            "invalid_reason" to failureReason.toString(),
        )
}
