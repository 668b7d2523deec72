/*
 * Tells the local user to leave a group: operator, group channel and reason.
 */
package app.ui

data class LinkMicImSelfShouldLeaveGroupModel(
    /** 操作人 */
    val operatorUser: LinkMicLinkUser,
    /** 群组Id */
    val groupChannelId: Long,
    /** 离开原因 */
    val leaveSource: String,
)
