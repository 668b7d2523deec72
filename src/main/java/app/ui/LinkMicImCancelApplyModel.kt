/*
 * Holds the user whose single-user apply was cancelled.
 */
package app.ui

data class LinkMicImCancelApplyModel(
    val applier: LinkMicLinkUser,
)
