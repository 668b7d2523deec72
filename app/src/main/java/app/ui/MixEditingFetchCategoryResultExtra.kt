/*
 * Pairs a has-more flag with a request id that may be null.
 */
package app.ui

data class MixEditingFetchCategoryResultExtra(
    val hasMore: Boolean,
    val requestId: String?,
)
