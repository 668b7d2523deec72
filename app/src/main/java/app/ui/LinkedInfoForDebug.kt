package app.ui

/**
 * Collects a user name, ids and audio and video mute flags, and extraInfo may be left out at
 * construction.
 */
data class LinkedInfoForDebug(
    val userName: String,
    val uid: Long,
    val linkMicId: String,
    val videoMute: Boolean,
    val audionMute: Boolean,
    val extraInfo: String = ""
)
