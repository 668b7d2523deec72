/*
 * Karaoke event that delivers a song id, its lyric lines and the lyrics type.
 */
package app.ui

data class FetchLyric(
    val songId: Long,
    val lyricLines: List<LyricLine2>,
    val lyricsType: Int
) : KaraokeEvent()
