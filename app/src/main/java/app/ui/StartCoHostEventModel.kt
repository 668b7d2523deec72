package app.ui

data class StartCoHostEventModel(
    val inviteeUserId: Long,
    val inviteeRoomId: Long,
    val inviteType: InviteType,
    val openPanelWhenInviteFails: Boolean,
    val showAnimationForUser: Boolean,
) {
    /**
     * Declared in the body, so it is always true and takes no part in equals, hashCode, copy or
     * destructuring.
     */
    val autoInvite: Boolean = true

    // autoInvite is fixed, so it stays out of the constructor but is still printed in place.
    override fun toString(): String =
        "StartCoHostEventModel(inviteeUserId=$inviteeUserId, inviteeRoomId=$inviteeRoomId, " +
            "autoInvite=$autoInvite, inviteType=$inviteType, " +
            "openPanelWhenInviteFails=$openPanelWhenInviteFails, showAnimationForUser=$showAnimationForUser)"
}
