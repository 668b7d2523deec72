/*
 * Describes one received link-mic message: its id, type, sub-type and mode, optional raw business
 * bytes and its receive time. It also has a nullable payload slot for each kind of event, with
 * separate slots for single-user and group-channel variants.
 */
package app.ui

/**
 * Because businessContent is a ByteArray, the generated equals and hashCode compare it by
 * reference, so two copies holding the same bytes are not equal.
 */
data class LinkMicImModel(
    val msgId: Long,
    val imType: LinkMicImTypeKind,
    val subType: LinkMicImSubType,
    val mode: ImModeKind,
    val businessContent: ByteArray?,
    val receiveTimestamp: Double,
    val finishChannelModel: LinkMicImFinishChannelModel?,
    val inviteModel: LinkMicImInviteModel?,
    val cancelInviteModel: LinkMicImCancelInviteModel?,
    val replyModel: LinkMicImReplyModel?,
    val applyModel: LinkMicImApplyModel?,
    val cancelApplyModel: LinkMicImCancelApplyModel?,
    val permitModel: LinkMicImPermitModel?,
    val leaveModel: LinkMicImLeaveModel?,
    val kickoutModel: LinkMicImKickoutModel?,
    val listChangeModel: LinkMicImListChange?,
    val joinDirectModel: LinkMicImJoinDirectModel?,
    val joinRoomDirectModel: LinkMicImJoinRoomDirectModel?,
    val inviteGroupModel: LinkMicImInviteGroupModel?,
    val cancelInviteGroupModel: LinkMicImCancelInviteGroupModel?,
    val replyGroupModel: LinkMicImReplyGroupModel?,
    val applyGroupModel: LinkMicImApplyGroupModel?,
    val cancelApplyGroupModel: LinkMicImCancelApplyGroupModel?,
    val permitGroupModel: LinkMicImPermitGroupModel?,
    val selfShouldLeaveGroupModel: LinkMicImSelfShouldLeaveGroupModel?,
    val groupListChangeModel: ImGroupListChangeModel?,
    val p2pGroupListChangeModel: Imp2pGroupListChangeModel?,
    val joinGroupDirectModel: LinkMicImJoinGroupDirectModel?,
)
