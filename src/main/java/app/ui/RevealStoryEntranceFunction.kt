package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Reveal story entrance in the social media picker. Only available when the flag is 1 and the promo gate is on.
 * The "new" label is shown until the reveal story guide has been marked as shown in the album.
 */
object RevealStoryEntranceFunction : (SocialMediaPickerViewModel) -> EntranceDescriptor? {
    override fun invoke(viewModel: SocialMediaPickerViewModel): EntranceDescriptor? {
        // Any flag value other than exactly 1 hides the entrance, whatever the promo gate says.
        if (TrimKeyHolder.flag.value != 1 || !PromoEnabledConfig.isPromoEnabled()) return null
        // checkAndMarkFlag runs on every invocation, not on click, and its result is negated for
        // showNewLabel.
        return EntranceDescriptor(
            icon = IconSet.storyRevealFill,
            labelResId = R.string.t3q,
            showNewLabel = !PromptFrequencyLimiter.checkAndMarkFlag("reveal_story_guide_new_in_album_shown"),
            canInterceptClick = !viewModel.isAiLiveSwitchOn(),
            key = "reveal_story",
            onClick = {
                viewModel.onEntranceCheckboxChanged("reveal_story")
            }
        )
    }
}
