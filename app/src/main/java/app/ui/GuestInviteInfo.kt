/*
 * Combines two optional parts into one ViewState; either may be null.
 */
package app.ui

data class GuestInviteInfo(
    val applyPanelInfo: AudienceApplyPanelInfo? = null,
    val guestInviteGuideExtra: GuestInviteGuideExtra? = null
) : ViewState
