/*
 * ExtraTag holding a musicId and a pair of lyric items with their LyricStyle.
 */
package app.ui

data class MusicSuccess(val musicId: String, val resource: Pair<List<LyricItem>, LyricStyle>): ExtraTag {
    override fun toString(): String = "Success(musicId=$musicId, resource=$resource)"
}
