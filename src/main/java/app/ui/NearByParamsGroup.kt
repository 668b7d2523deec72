/*
 * Builds extra event parameters for nearby awemes; key and filtered params are always empty.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class NearByParamsGroup(
    val enterFrom: String,
    val aweme: Aweme
) : EventParam3 {
    override fun filteredParams(): MutableMap<String, Any?> = keyParams()

    /**
     * Only an enterFrom of homepage_nearby gets a filled map; any other value yields empty params.
     */
    override fun getExtraParam(): MutableMap<String, Any?> = when (enterFrom) {
        "homepage_nearby" -> HashMap<String, Any?>().also { params ->
            ContextParamsFiller.fill(enterFrom, params, aweme, true)
        }
        else -> ParamMaps.emptyParams()
    }

    override fun keyParams(): MutableMap<String, Any?> = ParamMaps.emptyParams()

    override fun checkExtraParamKey(): Boolean = false
}
