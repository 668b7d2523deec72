/*
 * ExtraTag carrying a musicId; toString reads Canceled(musicId=...).
 */
package app.ui

data class MusicCanceled(val musicId: String): ExtraTag {
    override fun toString(): String = "Canceled(musicId=$musicId)"
}
