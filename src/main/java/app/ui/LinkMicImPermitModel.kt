/*
 * Value holder pairing applier, permiter and operator users with an agreement flag, scene version,
 * layout id and moderator flag.
 */
package app.ui

data class LinkMicImPermitModel(
    val applier: LinkMicLinkUser,
    val permiter: LinkMicLinkUser,
    val operatorP: LinkMicLinkUser,
    val isAgree: Boolean,
    val sceneVersion: Long,
    val layoutId: String,
    val isModeratorHandle: Boolean
)
