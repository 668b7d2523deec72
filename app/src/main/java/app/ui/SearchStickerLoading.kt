/*
 * Loading state for a sticker search by keyword, typed as SealedResult of Nothing.
 */
package app.ui

data class SearchStickerLoading(val keyword: String) : SealedResult<Nothing>()
