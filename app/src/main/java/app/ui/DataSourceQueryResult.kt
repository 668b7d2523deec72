/*
 * Paging result: whether more items exist, the cursor for the next fetch, and a page counter
 * defaulting to 0.
 */
package app.ui

data class DataSourceQueryResult(
    val hasMore: Boolean = true,
    val nextCursor: NextCursorData = NextCursorData(),
    val loadMorePage: Int = 0
)
