/*
 * Reports a subtitle flag and an optional reason as two keyed parameters through
 * ExtraParamsProvider. The generic extra map stays empty and key checking is off, so
 * filteredParams hands back exactly the keyed map.
 */
package app.ui

class SubtitleDNTParams(val subtitleDNTFlag : Int = 0, val subtitleDNTReason : String? = null) : ExtraParamsProvider {
    override fun getExtraParam(): Map<String, Any?> {
        return emptyMap()
    }
    
    override fun checkExtraParamKey() = false
    
    override fun filteredParams(): Map<String, Any?> {
        return keyParams()
    }
    
    /**
     * Both keys are always written in this order, even for a null reason; the defaults give
     * {subtitle_dnt_flag=0, subtitle_dnt_reason=null}.
     */
    override fun keyParams(): Map<String, Any?> {
        val map = LinkedHashMap<String, Any?>()
        
        map["subtitle_dnt_flag"] = this.subtitleDNTFlag
        map["subtitle_dnt_reason"] = this.subtitleDNTReason
        
        return map
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtitleDNTParams) return false
        
        if (subtitleDNTFlag != other.subtitleDNTFlag) return false
        if (subtitleDNTReason != other.subtitleDNTReason) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        // Seeds with the flag itself and folds in the reason's hash, using 0 for null; for
        // example, flag 1 with a null reason gives 31.
        var result = subtitleDNTFlag
        result = 31 * result + (subtitleDNTReason?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return "SubtitleDNTParams(subtitleDNTFlag=$subtitleDNTFlag, subtitleDNTReason=$subtitleDNTReason)"
    }
}
