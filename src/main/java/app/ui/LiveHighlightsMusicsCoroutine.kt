/*
 * Collects music entries for the given ids into a map on the IO dispatcher, then merges them into
 * the view model's music cache or ends loading when none came back, telling the optional callback
 * which.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import kotlinx.coroutines.withContext

suspend fun liveHighlightsMusicsCoroutine(
    viewModel: LiveHighlightViewModel,
    callback: ((Boolean) -> Unit)?,
    ids: List<Long>
) {
    TraceLogger.begin("LiveHighlightViewModel@9d4.getLiveHighlightsMusics\$2")
    val results = LinkedHashMap<Long, Any>()
    withContext(CoroutineDispatchers.ioDispatcher) {
        liveHighlightMusicsContinuation(results, viewModel, ids)
    }
    // Loading is cleared here only on the empty path.
    if (results.isNotEmpty()) {
        viewModel.musicCache.putAll(results)
        callback?.invoke(true)
    } else {
        viewModel.setState { state -> state.copy(isLoading = false) }
        callback?.invoke(false)
    }
    TraceLogger.end("LiveHighlightViewModel@9d4.getLiveHighlightsMusics\$2")
}
