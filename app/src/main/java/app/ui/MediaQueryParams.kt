/*
 * Bundles the filter for a media query; the times default to -1 and the order defaults to "DESC".
 */
package app.ui

data class MediaQueryParams(
    val selectAlbumPath: String? = null,
    val mediaIds: List<String>? = null,
    val startTime: Long = -1L,
    val endTime: Long = -1L,
    val order: String = "DESC",
    val selection: String? = null,
    val selectionArgs: Array<String>? = null,
    val preferDateTaken: Boolean = false
)
