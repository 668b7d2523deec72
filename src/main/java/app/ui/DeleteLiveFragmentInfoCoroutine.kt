/*
 * Deletes the target video's live fragment on the server, then removes it from local state.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import alrelin.api.anchor.AnchorLiveFragmentDeleteResponse

suspend fun LiveHighlightViewModel.deleteTargetLiveFragmentInfo() {
    val video = state.targetVideoItem.get()
    val sliceId = video?.fragmentId ?: 0L
    // A missing target or a fragment id of 0 skips the request entirely.
    if (sliceId == 0L) {
        return
    }
    val target = state.targetVideoItem.get()
    try {
        val repository = lock.repository
        val response = repository.source.getApi()
            .deleteLiveFragmentInfo(sliceId.toString())
        val resp: AnchorLiveFragmentDeleteResponse.ResponseData? = response.data
        // Local removal happens only when the response carries data; a null body leaves the
        // fragment in place.
        if (resp != null) {
            removeFragment(sliceId)
        }
    } catch (e: Exception) {
        // On error 10011 the fragment is removed locally as well
        if (ErrorUtilsKt.getErrorCode(e) == 10011) {
            removeFragment(sliceId)
        }
    }
}
