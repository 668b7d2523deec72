/*
 * Reports one model operation's duration and success as the device_llm_model_metric event.
 */
package app.ui

internal data class ModelUsage internal constructor(
    private val engineName: String,
    private val modelName: String,
    private val duration: Long,
    private val success: Boolean,
    private val message: String?,
) : AbstractRequestBase() {

    override fun toMetric(commonParams: Map<String, String>?): Pair<String, Map<String, String>> {
        // commonParams entries override base fields with the same name, since the right-hand map
        // wins in Map plus.
        return "device_llm_model_metric" to (mapOf(
            "engine" to engineName,
            "model" to modelName,
            "duration" to duration.toString(),
            "success" to success.toString(),
            "message" to (message ?: "")
        ) + (commonParams ?: emptyMap()))
    }
}
