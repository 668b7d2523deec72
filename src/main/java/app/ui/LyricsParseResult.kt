/*
 * Holds the output of lyrics parsing: mId, a type code and the lyric lines.
 */
package app.ui

data class LyricsParseResult(val mId: Long, val type: Int, val info: List<LyricLine2>)
