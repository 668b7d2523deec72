/*
 * Immutable fetch settings for one category key, with current and next FetchData.
 */
package app.ui

data class CategoryFetchConfig(
        val categoryKey: String,
        val effectsListSize: Int,
        val nextEffectIndex: Int,
        val currFetchData: FetchData,
        val nextFetchData: FetchData
)
