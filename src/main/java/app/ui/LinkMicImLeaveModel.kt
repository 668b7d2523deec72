/*
 * Records the user who left, the leave reason, and video and audio mute flags.
 */
package app.ui

data class LinkMicImLeaveModel(
    val leaveUser: LinkMicLinkUser,
    val isSelfVideoMute: Boolean,
    val isSelfAudioMute: Boolean,
    val leaveReason: LeaveReason,
)
