/*
 * Records an invitee's reply to an inviter, where isAgree tells agreement from refusal.
 */
package app.ui

data class LinkMicImReplyModel(
    val invitee: LinkMicLinkUser,
    val inviteOperator: LinkMicLinkUser,
    val isAgree: Boolean,
)
