/*
 * Immutable value holding a music id, optional lyric text and type, and two timing values.
 */
package app.ui

data class LyricRequestParams(
    val musicId: String,
    val lyricContent: String?,
    val lyricContentType: Int?,
    val startTime: Long,
    val duration: Long,
)
