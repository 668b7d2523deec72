/*
 * Carries a dropped message's id, type and receive time, plus a nullable model for each of four
 * group events.
 */
package app.ui

data class LinkMicDroppedImModel(
    val msgId: Long,
    val imType: DroppedImType,
    val inviteGroupModel: LinkMicImInviteGroupModel?,
    val replyGroupModel: LinkMicImReplyGroupModel?,
    val applyGroupModel: LinkMicImApplyGroupModel?,
    val permitGroupModel: LinkMicImPermitGroupModel?,
    val receiveTimestamp: Double,
)
