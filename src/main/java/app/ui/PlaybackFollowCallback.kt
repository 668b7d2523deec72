/*
 * Copies a follow result into the playback view model's state: success stores the returned follow
 * pair, and failure stores the error message as the follow event.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.ECLivePlaybackViewModel

class PlaybackFollowCallback(
    private val viewModel: ECLivePlaybackViewModel
) : FollowResultCallback2 {

    override fun onFollowResult(isSuccess: Boolean, errorMsg: String, data: FollowPair) {
        if (isSuccess) {
            viewModel.setState { copy(userFollowPair = data) }
        } else {
            viewModel.setState { copy(followEvent = errorMsg) }
        }
    }
}
