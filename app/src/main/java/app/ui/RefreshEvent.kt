/*
 * Carries a page and position with optional select and download status values.
 */
package app.ui

data class RefreshEvent(
    val page: Int,
    val position: Int,
    val selectStatus: Int?,
    val downloadStatus: Int?
)
