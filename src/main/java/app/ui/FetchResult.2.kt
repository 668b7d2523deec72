/*
 * Mutable holder for category and template fetch outcomes, each starting empty.
 */
package app.ui

data class FetchResult(
    var categoriesResult: FetchCategoriesResult? = null,
    var templatesResult: FetchTemplatesResult? = null,
    var cacheInfo: Pair<String?, List<MixAsset2>?> = Pair(null, null)
)
