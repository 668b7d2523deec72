/*
 * Exposes dubbing state as ad parameters: key and filtered params give the same four-entry ordered
 * map, and extra params are empty.
 */
package app.ui

data class DubbingParams(
    val hasDubbing: Int = 0,
    val isDubbed: Int = 0,
    val dubbingLanguage: String = "na",
    val dubbingModel: String? =null
): AdsParams {
    override fun getExtraParam(): Map<String, Any?> {
        return MapUtils.emptyMap()
    }

    override fun keyParams(): Map<String, Any?> {
        // LinkedHashMap keeps insertion order; defaults give has_dubbing=0, is_dubbed=0,
        // dubbing_language=na and dub_model=null, with the null kept as an entry.
        return  LinkedHashMap<String, Any?>().apply {
            put("has_dubbing", hasDubbing)
            put("is_dubbed", isDubbed)
            put("dubbing_language", dubbingLanguage)
            put("dub_model", dubbingModel)
        }
    }

    override fun filteredParams(): Map<String, Any?> {
        return keyParams()
    }

    override fun checkExtraParamKey(): Boolean {
        return false
    }

}
