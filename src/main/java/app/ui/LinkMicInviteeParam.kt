/*
 * Pairs one invitee user with an optional seat position for invite lists.
 */
package app.ui

data class LinkMicInviteeParam(
    val player: LinkMicLinkUser,
    val inviteePos: LinkMicPositionData?,
)
