/*
 * Asks the server to revert one highlight fragment and then reports the resulting status to the
 * model through refreshFragmentState, both on success and on failure.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightApi
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.viewmodel.LiveHighlightViewModel
import common.RemoteDataSourceOperator
import common.TraceSection
import alrelin.api.anchor.RevertLiveFragmentResponse

suspend fun revertTargetVideoContinuation(model: LiveHighlightViewModel, fragmentId: Long, revertMode: Int, status: Int, isMyPlayingVideo: Boolean): Unit {
  val section: String = "LiveHighlightViewModel@9d4.revertTargetVideo$1"
  TraceSection.begin(section)
  try {
    val source: RemoteDataSourceOperator = model.lock.operator
    val service: LiveHighlightApi = source.apiProvider.api()
    val resp = service.revertLiveFragmentInfo(fragmentId.toString(), revertMode)
    val d: RevertLiveFragmentResponse.ResponseData? = resp.data
    // A response without data triggers no refresh.
    if (d != null) {
      // For revertMode 1 the server's revertStatus is used, and otherwise the caller's status is
      // passed through. Only this successful path marks the fragment as reverted.
      model.refreshFragmentState(fragmentId, if (revertMode == 1) d.revertStatus else status, isMyPlayingVideo, isReverted = true)
    }
  } catch (e: Exception) {
    // On an exception, revertMode 1 reports status 3 and other modes report the caller's status,
    // and isReverted is not passed here.
    model.refreshFragmentState(fragmentId, if (revertMode == 1) 3 else status, isMyPlayingVideo)
  }
  TraceSection.end(section)
}
