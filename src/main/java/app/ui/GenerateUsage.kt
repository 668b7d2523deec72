/*
 * Records one generation call's outcome and turns it into the device_llm_forward_metric event as a
 * flat string map.
 */
package app.ui

internal data class GenerateUsage internal constructor(
    private val engineName: String,
    private val modelName: String,
    private val firstTokenTime: Long,
    private val latency: Long,
    private val success: Boolean,
    private val decodingSpeed: String,
    private val prefillSpeed: String,
    private val tokens: Int,
    private val message: String?,
    private val loraName: String,
    private val sdkVersion:String
) : AbstractRequestBase() {
    /**
     * Set after construction; only its extraMetrics reach the metric map.
     */
    var profParams: ProfParams? = null

    override fun toMetric(commonParams: Map<String, String>?): Pair<String, Map<String, String>> {
        // Map plus lets later maps win, so commonParams replace base fields with the same name and
        // profParams extraMetrics replace both; a null message becomes an empty string.
        return "device_llm_forward_metric" to (mapOf(
            "engine" to engineName,
            "model" to modelName,
            "first_token" to firstTokenTime.toString(),
            "success" to success.toString(),
            "decoding_speed" to decodingSpeed,
            "prefill_speed" to prefillSpeed,
            "sdk_version" to sdkVersion,
            "active_lora_name" to loraName,
            "token" to tokens.toString(),
            "message" to (message ?: "")
        ) + (commonParams ?: emptyMap()) + (profParams?.extraMetrics?: emptyMap()))
    }
}
