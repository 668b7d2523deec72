/*
 * Builds the picker's AB roll entrance, or none while PickerInitializer reports disabled; clicking
 * it passes the "ab_roll" key to the view model's entrance checkbox handler.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * AB roll entrance; hidden while its feature gate is off.
 */
object AbRollEntranceFunction : (SocialMediaPickerViewModel) -> EntranceDescriptor? {
    override fun invoke(viewModel: SocialMediaPickerViewModel): EntranceDescriptor? {
        // Returning null leaves the entrance out entirely.
        if (!PickerInitializer.isEnabled()) return null
        return EntranceDescriptor(
            icon = IconSet.abRoll,
            labelResId = R.string.t4o,
            canInterceptClick = !viewModel.isAiLiveSwitchOn(),
            key = "ab_roll",
            onClick = {
                viewModel.onEntranceCheckboxChanged("ab_roll")
            }
        )
    }
}
