/*
 * Reports a user's uid and link mic id with an integer state value.
 */
package app.ui

data class LinkMicOnlineStateChangedMessage(
    val uid: Long,
    val linkMicId: String,
    val state: Int
)
