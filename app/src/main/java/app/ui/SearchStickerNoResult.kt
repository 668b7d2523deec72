/*
 * Reports a search keyword that found nothing; its result type is fixed to Any?.
 */
package app.ui

data class SearchStickerNoResult(
    val keyword: String,
    val byNeedMore: Boolean,
    val searchId: String,
) : SealedResult<Any?>()
