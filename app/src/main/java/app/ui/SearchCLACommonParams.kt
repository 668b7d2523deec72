/*
 * Supplies a fixed set of search fields as extra parameters: the key map holds only keyword, id
 * and type, the filtered map equals it, and there are no other extras.
 */
package app.ui

data class SearchCLACommonParams(
    val searchKeyword: String,
    val searchId: String,
    val searchType: String
): ExtraParamsProvider {
    override fun checkExtraParamKey(): Boolean {
        return false
    }

    override fun filteredParams(): Map<String, Any> {
        return keyParams()
    }

    override fun getExtraParam(): Map<String, Any?> {
        return emptyMap()
    }

    override fun keyParams(): Map<String, Any> {
        return linkedMapOf<String, Any>().also {
            it["search_keyword"] = searchKeyword
            it["search_id"] = searchId
            it["search_type"] = searchType
        }
    }
}
