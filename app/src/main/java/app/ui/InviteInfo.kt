/*
 * Pairs an invite id with an optional source; showHomepageHotInvite stores the url as the source.
 */
package app.ui

data class InviteInfo(
    val source: String?,
    val inviteId: String
)
