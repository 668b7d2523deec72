/*
 * Supplies the draft entrance only when both the global flag and the view model's
 * draftEntranceVisible state allow it; its click forwards the "draft" key to the view model.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R

object DraftEntranceFunction : (SocialMediaPickerViewModel) -> EntranceDescriptor? {
    override fun invoke(viewModel: SocialMediaPickerViewModel): EntranceDescriptor? {
        if (!EnableSocialAlbumDraftEntrance.isEnabled() || !viewModel.draftEntranceVisible.value) return null
        // Click interception is allowed only while the AI live switch is off.
        return EntranceDescriptor(
            icon = IconSet.draft,
            labelResId = R.string.hf3,
            canInterceptClick = !viewModel.isAiLiveSwitchOn(),
            key = "draft",
            onClick = { viewModel.onEntranceCheckboxChanged("draft") }
        )
    }
}
