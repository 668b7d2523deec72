/*
 * Holds six strings describing a link mic session, and any of them may be null.
 */
package app.ui

data class LinkMicContext(
    val roomId: String?,
    val linkMicId: String?,
    val channelId: String?,
    val role: String?,
    val scene: String?,
    val rustSdkVersion: String?
)
