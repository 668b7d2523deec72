/*
 * Collects the result of a request to pin a featured video for a music track and reflects it in
 * the nav bar view model. A RequestSuccess value ends loading, marks the pin saved, logs a
 * tracking event and posts a FeaturedVideoChangedEvent. A BaseMusicOperator value ends loading and
 * marks the pin not saved. Any other value throws.
 */
package app.ui

import android.util.Log
import com.ss.android.ugc.aweme.music.artist.viewmodel.ArtistMusicAwemeListNavBarViewModel
import kotlinx.coroutines.flow.FlowCollector

class PinnedAwemeResultCollector<T>(val viewModel: ArtistMusicAwemeListNavBarViewModel, val awemeId: String, val musicId: String) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is RequestSuccess  -> {
                viewModel.setState {
                    copy(isLoading = false)
                }

                viewModel.setState {
                    copy(pinSaved = true)
                }

                val buildParams = ParamsBuilder()
                // When init data is absent, these fall back to the same defaults that
                // ArtistMusicAwemeListInitData declares.
                buildParams.putSanitized(
                    "enter_method",
                    viewModel.initData.value?.enterMethod ?: "single_song"
                )
                buildParams.putSanitized("old_group_id", viewModel.initData.value?.selectedAwemeId ?: "")
                buildParams.putSanitized("group_id", awemeId)
                buildParams.putSanitized("music_id", musicId)
                // The type is always "change" here, whichever video was selected before.
                buildParams.putSanitized("type", "change")
                EventTracker.trackEventAll("success_featured_video", buildParams.params)
                AppEventBus.post(FeaturedVideoChangedEvent(musicId, true, true))
            }
            is BaseMusicOperator -> {
                viewModel.setState {
                    copy(isLoading = false)
                }

                viewModel.setState {
                    copy(pinSaved = false)
                }

                // The failure value is only logged; nothing is posted or tracked.
                Log.i("updatePinnedAweme", "updatePinnedAweme failed, onUpdate: $value")
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
