/*
 * Configuration value for a promotion entry: an on/off switch plus the route prefix, page address
 * and extra query text used to open a Lynx page, each with a default. Equality, hashing and
 * toString cover all four fields, so two configs match only when every field does.
 */
package app.ui

class GreenScreenPromotionAB(
    // 是否打开Promotion入口
    val enable: Boolean = false,
    // 营销侧Lynx通路
    val container: String = "aweme://lynxview/?url=",
    // 营销侧Lynx地址
    val url: String = "https://cdn.example/obj/effect-source/10/gecko/resource/effect_lynx/pages/ame-greenscreen-campaign/template.js",
    // 营销侧Lynx透传参数
    val containerParameters: String = "&use_spark=1&hide_nav_bar=1&should_full_screen=1&trans_status_bar=1" +
            "&channel=tiktok_effect_lynx&bundle=pages/ame-greenscreen-campaign/template.js&dynamic=2&bdhm_bid=ttep_lynx&bdhm_pid=ame-greenscreen-campaign"
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GreenScreenPromotionAB) return false
        
        if (enable != other.enable) return false
        if (container != other.container) return false
        if (url != other.url) return false
        if (containerParameters != other.containerParameters) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        var result = enable.hashCode()
        // Standard 31-multiplier fold over the fields in declaration order, over exactly the
        // fields that equals compares.
        result = 31 * result + container.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + containerParameters.hashCode()
        return result
    }
    
    /**
     * The output spells out the full default address and parameters, so logged values can get
     * long.
     */
    override fun toString(): String {
        return "GreenScreenPromotionAB(enable=$enable, container=$container, " +
                "url=$url, containerParameters=$containerParameters)"
    }
}
