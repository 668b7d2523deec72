/*
 * Posts an auto-cut clip through the repository's quick post operator inside a trace span, then
 * moves the view model's state to success or failure. On failure, and only when the config carries
 * report params, it also records a fail reason and logs a publish-fail event.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.EditParams
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.data.PostConfigModel
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.viewmodel.LiveQuickPostViewModel
import alrelin.api.anchor.HashTag

suspend fun LiveQuickPostViewModel.postAutoCut(
  config: PostConfigModel?,
  caption: String,
  fragmentType: Int,
  hashTaps: List<HashTag>,
  titleHash: String,
  taskId: EditParams,
  sendType: Int
) {
  val trackId: String = "LiveQuickPostViewModel@90c1.postAutoCut\$1"
  TraceLogger.begin(trackId)
  val result = kotlin.runCatching {
    // A null config sends an empty fragment id.
    quickpostRepo.quickPostOperator.postAutoCut(
      config?.fragmentId ?: "",
      caption,
      fragmentType,
      hashTaps,
      titleHash,
      taskId,
      sendType
    )
  }
  if (result.isSuccess) {
    setState { onPostCutSuccess() }
  }
  // Any thrown exception is caught by runCatching and handled here instead of being propagated.
  if (result.exceptionOrNull() != null) {
    config?.reportParams?.let {
      ReportHelper.record("fail_reason", "post_fail")
      EventLogger.onEvent("publish_fail", it)
    }
    setState { onPostCutFail() }
  }
  TraceLogger.end(trackId)
}
