/*
 * Holds one picked media entry; both selection functions match entries by id.
 */
package app.ui

data class MediaSelectedItem(
    val id: String,
    val isVideo: Boolean,
    val fileLocalUriPath: String,
    val fileName: String,
    var videoDuration: Long?
)
