/*
 * ViewState of two flags; willPrivacyPopupShow is nullable and defaults to true.
 */
package app.ui

data class SocialAvatarIconFlipPrerequisiteState(
    val willPrivacyPopupShow: Boolean? = true,
    val iconFlipColdStartCanShow: Boolean = false
) : ViewState
