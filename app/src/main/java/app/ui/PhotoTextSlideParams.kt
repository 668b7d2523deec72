/*
 * Reports photo text details as a map under four fixed keys.
 */
package app.ui

data class PhotoTextSlideParams(
    val isPhotoTextTranslatable: Int? = null,
    val hasPhotoText: Int? = null,
    val picLocation: Int? = null,
    val photoTextSourceLang: String? = null
) : ExtraParamsProvider {
    override fun filteredParams(): Map<String, Any?> {
        return keyParams()
    }

    override fun checkExtraParamKey(): Boolean {
        return false
    }

    override fun keyParams(): Map<String, Any?> {
      // All four keys are always present: three carry a currentphoto suffix and pic_location does
      // not, and null fields stay as null values that filteredParams returns unchanged.
      return mapOf(
        "is_photo_text_translatable_currentphoto" to isPhotoTextTranslatable,
        "has_photo_text_currentphoto" to hasPhotoText,
        "pic_location" to picLocation,
        "photo_text_source_lang_currentphoto" to photoTextSourceLang
      )
    }

    /**
     * Returns an empty map rather than null.
     */
    override fun getExtraParam(): Map<String?, Any?>? {
        return emptyMap()
    }
}
