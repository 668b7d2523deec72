/*
 * Pairs the user who was taken offline with the kickout reason.
 */
package app.ui

data class LinkMicImKickoutModel(
    val offlineUser: LinkMicLinkUser,
    val kickoutReason: KickOutReason,
)
