/*
 * Holds the user who sent a single-user apply.
 */
package app.ui

data class LinkMicImApplyModel(
    val applier: LinkMicLinkUser,
)
