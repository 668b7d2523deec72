/*
 * Pairs a group channel id with the user joining it.
 */
package app.ui

data class LinkMicImApplyGroupModel(
    val groupChannelId: Long,
    val joiner: LinkMicLinkUser,
)
