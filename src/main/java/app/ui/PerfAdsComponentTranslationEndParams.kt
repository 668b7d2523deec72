/*
 * Turns an ad component translation result into snake_case parameters, and the filtered output
 * equals that key map while the extra-param property is empty.
 */
package app.ui

data class PerfAdsComponentTranslationEndParams(
    val adId: Long?,
    val creativeId: String?,
    val result: Int?,
    val multiPartialError: Int?
) : ExtraParamsProvider {
    /**
     * Null fields remain in the map as null values rather than being dropped.
     */
    override fun keyParams(): Map<String, Any?> {
        return mapOf(
            "ad_id" to adId,
            "creative_id" to creativeId,
            "ads_component_result" to result,
            "ads_component_multi_partial_error" to multiPartialError
        )
    }

    override val extraParam: Map<String, Any?>
        get() = mapOf()
    override fun checkExtraParamKey(): Boolean = false
    override fun filteredParams(): Map<String, Any?> = keyParams()
}
