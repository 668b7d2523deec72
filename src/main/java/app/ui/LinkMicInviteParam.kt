/*
 * Collects the options for a link-mic invite, and toParam converts them into a
 * LinkMicInviteParam2. A missing position or single invitee stays null through the safe calls.
 * Each inviteeList entry becomes a LinkMicInviteeParam2 that pairs its user with an optional
 * position. invokeId sits in the class body, so equality and copy ignore it, while toString
 * includes it.
 */
package app.ui

data class LinkMicInviteParam(
    val positionData: LinkMicPositionData?,
    val invitee: LinkMicLinkUser?,
    val inviteType: InviteType4,
    val inviteeList: List<LinkMicInviteeParam>,
    val extra: Map<String, String>,
    val maxPosition: Long,
    val sceneVersion: Long,
    val layoutId: String?,
    val anchorInviteSource: Long,
    val noticeConfirmed: Boolean,
    val outRoomInviteeList: List<Long>,
) {
    val invokeId: String = ""

    fun toParam(): LinkMicInviteParam2 {
        val positionProto = positionData?.toProto()
        val inviteeWire = invitee?.toWire()
        // Keeps the order and size of inviteeList, and an empty list gives an empty list.
        val inviteeParams = inviteeList.map {
            LinkMicInviteeParam2(it.player.toWire(), it.inviteePos?.toProto())
        }
        return LinkMicInviteParam2(
            invokeId = invokeId,
            positionData = positionProto,
            invitee = inviteeWire,
            inviteType = inviteType.into(),
            inviteeList = inviteeParams,
            extra = extra,
            maxPosition = maxPosition,
            sceneVersion = sceneVersion,
            layoutId = layoutId,
            anchorInviteSource = anchorInviteSource,
            noticeConfirmed = noticeConfirmed,
            outRoomInviteeList = outRoomInviteeList,
        )
    }

    /**
     * Written by hand because the generated toString would leave out the body property invokeId.
     */
    override fun toString(): String =
        "LinkMicInviteParam(invokeId=$invokeId, positionData=$positionData, invitee=$invitee, inviteType=$inviteType" +
            ", inviteeList=$inviteeList, extra=$extra, maxPosition=$maxPosition, sceneVersion=$sceneVersion" +
            ", layoutId=$layoutId, anchorInviteSource=$anchorInviteSource, noticeConfirmed=$noticeConfirmed" +
            ", outRoomInviteeList=$outRoomInviteeList)"

}
