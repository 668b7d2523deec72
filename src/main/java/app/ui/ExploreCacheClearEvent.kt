/*
 * Describes the analytics event for clearing the explore preload cache and exposes its three
 * fields as string parameters.
 */
package app.ui

internal data class ExploreCacheClearET(
    val operationType: Int,
    val accountType: String,
    val actualDuration: String
) : EventParamsProvider {
    override val eventName: String = "explore_preload_cache_clear"

    override fun getParams(): Map<String, String> {
        // Only operationType needs converting; the other values pass through as given.
        return mapOfPairs(
            "operation_type" to operationType.toString(),
            "account_type" to accountType,
            "actual_duration" to actualDuration
        )
    }
}
