/*
 * Supplies the variant as a single keyed parameter through ExtraParamsProvider. The generic extra
 * map is always empty and key checking is off, so filteredParams returns exactly the keyed map.
 */
package app.ui

class PerfOfflineCaptionTranslationEndParams(val variant: String?) : ExtraParamsProvider {
    override fun getExtraParam(): Map<String, Any?> {
        return emptyMap()
    }
    
    override fun checkExtraParamKey() = false
    
    override fun filteredParams(): Map<String, Any?> {
        return keyParams()
    }
    
    override fun keyParams(): Map<String, Any?> {
        // LinkedHashMap keeps insertion order, and a null variant is still stored as a null value
        // under offline_caption_variant.
        val map = LinkedHashMap<String, Any?>()
        
        map["offline_caption_variant"] = this.variant
        
        return map
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerfOfflineCaptionTranslationEndParams) return false
        
        if (variant != other.variant) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        return variant?.hashCode() ?: 0
    }
    
    override fun toString(): String {
        return "PerfOfflineCaptionTranslationEndParams(variant=$variant)"
    }
}
