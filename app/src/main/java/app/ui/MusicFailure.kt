/*
 * ExtraTag pairing a musicId with a reason string, both printed by toString.
 */
package app.ui

data class MusicFailure(val musicId: String, val reason: String): ExtraTag {
    override fun toString(): String = "Failure(musicId=$musicId, reason=$reason)"
}
