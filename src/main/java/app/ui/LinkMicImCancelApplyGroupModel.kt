/*
 * Group apply cancellation: the users who left, the operator and the channel id.
 */
package app.ui

data class LinkMicImCancelApplyGroupModel(
    val leavers: List<LinkMicLinkUser>,
    val operatorUser: LinkMicLinkUser,
    val groupChannelId: Long,
)
