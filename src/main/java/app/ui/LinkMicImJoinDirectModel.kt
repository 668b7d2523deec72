/*
 * Holds the user of a direct-join message, with no channel id.
 */
package app.ui

data class LinkMicImJoinDirectModel(
    val joiner: LinkMicLinkUser,
)
