/*
 * Builds the comment-notice preview cover on the caller's dispatcher (IO when launched from
 * handleAction), reading the video-style flag at call time, then switches to Main so the cover is
 * only set on the view from the UI thread.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun producePreviewContainer(
  context: Context,
  comment: Comment,
  media: ForwardMedia,
  view: CommentNoticePreviewView
) {
  val previewBitmap = CreativeForwardServiceProxy2.generateCommentNoticePreviewCover(
    context,
    comment,
    media,
    ExperimentManager.getInstance().getBooleanValue(31744, "inbox_add_as_post_video_style", true, false)
  )

  withContext(Dispatchers.Main) {
    view.setPreviewCover(previewBitmap)
  }
}
