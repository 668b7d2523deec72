/*
 * Parameter group for the prop a creation started from, with two key params and no extra params.
 */
package app.ui

/**
 * 道具来源参数组
 */
data class PropFromParamGroup(
    val fromPropId: String,
    val fromPropResourceId: String
) : EventParam3 {
    override fun getExtraParam() = emptyMap<String, Any>()
    
    override fun keyParams(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["from_prop_id"] = fromPropId
        map["from_prop_resource_id"] = fromPropResourceId
        return map
    }
    
    /**
     * Filtered params equal the key params, so both ids pass through.
     */
    override fun filteredParams() = keyParams()
    override fun checkExtraParamKey() = false
    
    companion object
}
