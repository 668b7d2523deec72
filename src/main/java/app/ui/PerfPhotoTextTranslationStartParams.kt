/*
 * Supplies photo-text translation parameters as AdsParams with no extra parameters, and its
 * filtered output is the same as its key map.
 */
package app.ui

data class PerfPhotoTextTranslationStartParams(
    val photoTextOriginalLang: String?,
    val status: Int
) : AdsParams {
    override fun keyParams(): Map<String, Any?> {
        // LinkedHashMap keeps insertion order, language first and then status; a null language is
        // still stored under its key.
        return LinkedHashMap<String, Any?>().also {
            it["photo_text_original_language"] = photoTextOriginalLang
            it["photo_text_offline_stat"] = status
        }
    }

    override fun checkExtraParamKey(): Boolean {
        return false
    }

    override fun getExtraParam(): Map<String, Any?> {
        return emptyMap()
    }

    override fun filteredParams(): Map<String, Any?> {
        return keyParams()
    }
}
