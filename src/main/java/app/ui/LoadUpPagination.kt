/*
 * Request args with data type 3, order 0, an unknown source and an up token.
 */
package app.ui

data class LoadUpPagination(val loadUpPageToken: String) : FeedRequestArgs(
    dataType = 3,
    orderType = 0,
    feedSource = FeedSource.UNKNOWN,
    loadUpPageToken = loadUpPageToken,
)
