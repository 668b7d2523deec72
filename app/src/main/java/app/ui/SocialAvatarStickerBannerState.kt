/*
 * View state carrying the selected survey item for the avatar sticker banner.
 */
package app.ui

data class SocialAvatarStickerBannerState(
    val selectState: SurveyItemBase
) : ViewState
