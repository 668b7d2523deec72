package app.ui

/**
 * Wraps a search keyword as an EffectState typed with Nothing.
 */
data class SearchStickerAction(
    val keyword: String,
): EffectState<Nothing>()
