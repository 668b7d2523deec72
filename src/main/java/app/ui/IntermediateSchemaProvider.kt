package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4

object IntermediateSchemaProvider {
    val intermediateSchemaLazy = lazy(AFwS178S0000000_4.`get$arr$`(2115))

    var cachedSchema = ""

    fun getIntermediateSchema(): String {
        if (ConfigHostGate.isEnabled()) {
            return intermediateSchemaLazy.value as String
        }
        val manager = ConfigManager.getInstance()
        manager.warmUp(0, false)
        return manager.getStringValue(
            0,
            "search_intermediate_schema",
            "aweme://lynxview/?channel=fe_tiktok_lynx_search_transfer&bundle=template.js&group=fe_tiktok_lynx_search_transfer&ab_params=show_most_visited_account,show_suggest_search_words,intermediate_show_trending_billboard,is_lynx_request_suggest",
            true
        )
    }
}
