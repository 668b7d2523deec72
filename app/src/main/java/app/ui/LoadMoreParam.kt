/*
 * Request for the next page: the cursor to start from and the number of items wanted.
 */
package app.ui

data class LoadMoreParam(val cursor: NextCursorData, val pageSize: Int)
