/*
 * Holds the user of a direct room-join message, with no channel id.
 */
package app.ui

data class LinkMicImJoinRoomDirectModel(
    val joiner: LinkMicLinkUser,
)
