/*
 * Parameter group for one prop's id and resource id, with no extra params.
 */
package app.ui

/**
 * 道具ID参数组
 */
data class PropIdParamGroup(
    val propId: String,
    val resourceId: String
) : EventParam3 {
    override fun getExtraParam() = emptyMap<String, Any>()
    
    override fun keyParams(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["prop_id"] = propId
        // The resourceId field is reported under prop_resource_id.
        map["prop_resource_id"] = resourceId
        return map
    }
    
    override fun filteredParams() = keyParams()
    override fun checkExtraParamKey() = false
    
    companion object
}
