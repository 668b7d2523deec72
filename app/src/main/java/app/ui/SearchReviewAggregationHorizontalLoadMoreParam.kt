/*
 * Carries optional load-more request fields, each defaulting to null.
 */
package app.ui

data class SearchReviewAggregationHorizontalLoadMoreParam(
    val type: Int? = null,
    val backtrace: String? = null,
    val logid: String? = null,
    val extraRequestParams: Map<String, Any>? = null
)
