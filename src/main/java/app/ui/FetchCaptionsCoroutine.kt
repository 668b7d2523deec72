/*
 * Fetches captions and highlight images for one music id on the IO dispatcher, then records them
 * in the view model and its state, between trace begin and end markers.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.withContext

suspend fun fetchCaptionsCoroutine(viewModel: LiveHighlightViewModel, musicId: Long) {
    TraceLogger.begin("LiveHighlightViewModel@9d4.fetchCaptions\$2")
    val result = withContext(CoroutineDispatchers.ioDispatcher) {
        fetchCaptionsContinuation(viewModel, musicId)
    }
    val captions = result.first
    val highlights = result.second
    // Only non-empty captions are cached and toasted; the state below is updated either way, so
    // loading ends.
    if (captions.isNotEmpty()) {
        viewModel.captionsByMusic[musicId] = captions
        ToastUtils.showToast(R.string.vkd)
    }
    viewModel.setState { state ->
        state.copy(
            songId = musicId,
            captions = captions,
            muralImage = highlights,
            isLoading = false
        )
    }
    TraceLogger.end("LiveHighlightViewModel@9d4.fetchCaptions\$2")
}
