/*
 * Carries the open source, invite type and origin for opening a preview panel.
 */
package app.ui

data class MultiGuestLinkedPreviewPanelOpenData(
    val openSource: String,
    val guestInviteType: String?,
    val from: String?
)
