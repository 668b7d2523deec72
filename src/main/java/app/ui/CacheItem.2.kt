/*
 * Immutable record of an optional item list with two string ids.
 */
package app.ui

data class CacheItem(
    val itemList: List<SimilarDetailVideoItem>?,
    val requestId: String,
    val originalSimilarGroupId: String,
)
