/*
 * Reports whether a user's video is muted, identified by uid and linkMicId.
 */
package app.ui

data class LinkMicVideoMuteChangedMessage(
    val uid: Long,
    val linkMicId: String,
    val mute: Boolean
)
