/*
 * One queued download: song info, optional progress callback and lyric-only flag.
 */
package app.ui

data class KaraokeDownloadTask(
    val songInfo: KaraokeSongInfo,
    val callback: Function2<Long, Int, Unit>?,
    val lyricOnly: Boolean
)
