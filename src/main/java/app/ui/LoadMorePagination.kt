/*
 * Request args for the next page: data type 2, with the caller's order, source and token sent as
 * pageToken.
 */
package app.ui

data class LoadMorePagination(
    override val orderType: Int,
    override val feedSource: FeedSource,
    val loadMorePageToken: String,
) : FeedRequestArgs(
    dataType = 2,
    orderType = orderType,
    feedSource = feedSource,
    pageToken = loadMorePageToken,
)
