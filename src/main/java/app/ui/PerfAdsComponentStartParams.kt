/*
 * Supplies ads-component parameters for reporting: keyParams puts the ad id, creative id and
 * status into an insertion-ordered map, and filteredParams returns that same content with no extra
 * parameters or key check.
 */
package app.ui

data class PerfAdsComponentStartParams(
    val adId: Long?,
    val creativeId: String?,
    val status: Int?
) : AdsParams {
    override fun keyParams(): Map<String, Any?> {
        return linkedMapOf<String, Any?>().apply {
            put("ad_id", adId)
            put("creative_id", creativeId)
            put("ads_component_stat", status)
        }
    }

    override fun getExtraParam(): Map<String, Any?> = emptyMap()

    override fun checkExtraParamKey(): Boolean = false

    override fun filteredParams(): Map<String, Any?> = keyParams()

    override fun toString(): String =
        "PerfAdsComponentTranslationStartParams(adId=$adId, creativeId=$creativeId, status=$status)"
}
