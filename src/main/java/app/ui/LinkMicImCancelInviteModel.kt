/*
 * Holds both the inviting user and the invited user of a cancelled invite.
 */
package app.ui

data class LinkMicImCancelInviteModel(
    val invitor: LinkMicLinkUser,
    val invitee: LinkMicLinkUser,
)
