package app.ui

/**
 * Holds a category name and forceAll flag as an EffectState subtype.
 */
data class FetchCategoryPageData(
    val category: String,
    val forceAll: Boolean,
): EffectState<Any>()
