/*
 * Holds one link-mic session's id, channel id and integer permission.
 */
package app.ui

data class LinkMicInfo(
    val linkmicId: String,
    val channelId: String,
    val permission: Int
)
