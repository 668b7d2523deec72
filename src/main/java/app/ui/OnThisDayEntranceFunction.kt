/*
 * Produces the on-this-day entrance, shown with the watch-history icon, only when the entrance
 * config is enabled and the view model's showOnThisDay state is true.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.ui.SocialMediaPickerViewModel
import com.ss.android.ugc.tiktok.lite.R

object OnThisDayEntranceFunction : (SocialMediaPickerViewModel) -> EntranceDescriptor? {
    override fun invoke(viewModel: SocialMediaPickerViewModel): EntranceDescriptor? {
        // Either check failing yields null, so the entrance is omitted.
        if (!SocialAlbumOnThisDayEntrance.isSocialAlbumOnThisDayEntranceEnabled() || !viewModel.showOnThisDay.value) return null
        return EntranceDescriptor(
            icon = IconSet.watchHistoryFill,
            labelResId = R.string.iiv,
            canInterceptClick = !viewModel.isAiLiveSwitchOn(),
            key = "on_this_day",
            onClick = {
                viewModel.onEntranceCheckboxChanged("on_this_day")
            }
        )
    }
}
