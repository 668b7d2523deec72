/*
 * Carries a list of sticker categories as one SealedResult outcome.
 */
package app.ui

data class LiveEffectCategoryList<T>(
    val categoryList: List<StickerCategory>
) : SealedResult<T>()
