/*
 * A feed-optimisation event that getParams turns into string parameters: success becomes "1" or
 * "0", timings and sizes become decimal text, and the current refreshCount value is appended.
 */
package app.ui

data class ExploreOptimizeFeedET(
    val enterMethod: String,
    val isSuccess: Boolean,
    val duration: Long,
    val insertDuration: Long,
    val insertSize: Int,
    val totalSize: Int,
) : ExploreEvent {

    override val eventName: String
        get() = "explore_optimize_feed"

    override fun getParams(): Map<String, String> {
        return mapOf(
            "enter_method" to enterMethod,
            "is_success" to if (isSuccess) "1" else "0",
            "api_duration" to duration.toString(),
            "insert_duration" to insertDuration.toString(),
            "insert_size" to insertSize.toString(),
            "total_size" to totalSize.toString(),
            "refresh_count" to refreshCount.value.toString()
        )
    }
}
