/*
 * Pairs a group channel id with the joining user of an invite message.
 */
package app.ui

data class LinkMicImInviteGroupModel(
    val groupChannelId: Long,
    val joiner: LinkMicLinkUser,
)
