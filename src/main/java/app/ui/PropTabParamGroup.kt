/*
 * A prop tab event whose key and filtered params are both the tab name and key, with no extra
 * params.
 */
package app.ui

data class PropTabParamGroup(val propTabName: String, val propTabKey: String) : ClaEvent {
    override fun keyParams() = mapOf(
        "tab_name" to propTabName,
        "tab_key" to propTabKey,
    )

    override fun filteredParams() = keyParams()
    override fun getExtraParam() = emptyMap<String, Any>()
    override fun checkExtraParamKey() = false
}
