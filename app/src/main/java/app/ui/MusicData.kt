/*
 * Immutable record of a path and volume; start, end and id may be null.
 */
package app.ui

data class MusicData(
    val musicPath: String,
    val volume: Float,
    val musicStart: Int?,
    val musicEnd: Int?,
    val musicId: String?,
)
