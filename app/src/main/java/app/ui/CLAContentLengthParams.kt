/*
 * Reports three optional length counts as a map under fixed snake_case keys.
 */
package app.ui

data class CLAContentLengthParams(
    val subtitleLength: Int? = null,
    val titleWithoutHashtagLength: Int? = null,
    val textStickerLength: Int? = null
) : ExtraParamsProvider {
    override fun filteredParams(): Map<String, Any?> {
        return keyParams()
    }

    override fun checkExtraParamKey(): Boolean {
        return false
    }

    override fun keyParams(): Map<String, Any?> {
      // Every key is always present, and an unset length stays as a null value, so filteredParams,
      // which returns this map unchanged, drops nothing.
      return mapOf(
        "subtitle_length" to subtitleLength,
        "title_without_hashtag_length" to titleWithoutHashtagLength,
        "text_sticker_length" to textStickerLength
      )
    }

    override fun getExtraParam(): Map<String?, Any?>? {
        return emptyMap()
    }
}
