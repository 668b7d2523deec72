/*
 * Packs four prop-panel values into a parameter group that reports them as snake_case key params
 * and adds no extra params.
 */
package app.ui

/**
 * 道具业务参数组
 */
data class PropBusinessParamGroup(
    val propPanelPinType: String,
    val effectSource: String,
    val favSource: String,
    val isDefaultProp: String
) : EventParam3 {
    override fun getExtraParam() = emptyMap<String, Any>()
    
    /**
     * Builds a new map on each call from the four constructor values.
     */
    override fun keyParams(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map["prop_panel_pin_type"] = propPanelPinType
        map["effect_source"] = effectSource
        map["fav_source"] = favSource
        map["is_default_prop"] = isDefaultProp
        return map
    }
    
    /**
     * The filtered params are exactly the key params.
     */
    override fun filteredParams() = keyParams()
    override fun checkExtraParamKey() = false
}
