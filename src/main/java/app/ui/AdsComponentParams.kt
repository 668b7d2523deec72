/*
 * Carries ad component flags and translation details and turns them into a flat key-value map for
 * pass-through reporting. keyParams builds the full map and filteredParams reads values back from
 * it by key, so both must use the same key strings.
 */
package app.ui

data class AdsComponentParams(
    // 是否使用了广告能力组件，0-未使用，1-使用了
    val hasAdsComponent: Int = 0,
    // 广告能力组件 ID
    val adsComponentId: Long? = null,
    //  广告创意ID
    val creativeId: String ? = null,
    //广告能力组件是否可翻译，0-不可翻译，1-可翻译
    val isTranslatable: Int ? = null,
    //广告能力组件是否已翻译，0-未翻译，1-已翻译
    val isTranslated: Int ? = null,
    //广告能力组件当前文本的语言
    val sourceLanguage: String ? = null,
    //广告能力组件不可翻译原因
    var notTranslatableReason: String? = null,
    //广告能力组件未翻译原因
    var notTranslatedReason: String? = null
) : IPassThroughKeys {

    override fun keyParams(): Map<String, Any?> {
        // A new map is built on each call, so callers may change the result.
        val data = mutableMapOf<String, Any?>()
        data["has_ads_component"] = hasAdsComponent
        data[""] = adsComponentId
        data["creative_id"] = creativeId
        data["is_ads_component_translatable"] = isTranslatable
        data["is_ads_component_translated"] = isTranslated
        data["ads_component_source_lang"] = sourceLanguage
        data["ads_component_not_translatable_reason"] = notTranslatableReason
        data["ads_component_not_translated_reason"] = notTranslatedReason
        return data
    }
    override fun getExtraParam(): Map<String, Any?> {
        return emptyMap()
    }

    override fun checkExtraParamKey(): Boolean = false

    override fun filteredParams(): Map<String, Any?> {
        // Anything other than exactly 1, such as 0 or null, yields an empty map.
        if (keyParams()["has_ads_component"] != 1) return HashMap<String, Any?>()
        val data = HashMap<String, Any?>()
        data.putAll(keyParams())
        // The translated flag is dropped unless translatable is 1, so a null or 0 translatability
        // never reports a translated state.
        if (keyParams()["is_ads_component_translatable"] != 1)
            data.remove("is_ads_component_translated")
        return data
    }

    override fun toString(): String {
        return "AdsComponentParams(hasAdsComponent=$hasAdsComponent$adsComponentId, creativeId=$creativeId" +
            ", isTranslatable=$isTranslatable, isTranslated=$isTranslated, sourceLanguage=$sourceLanguage" +
            ", notTranslatableReason=$notTranslatableReason, notTranslatedReason=$notTranslatedReason)"
    }
}
