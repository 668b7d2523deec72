/*
 * Reports the upload outcome of a comment's images from image-monitor metrics, using the comment
 * held by the shared CommentCellState3. Only onImageMetrics does any work. When the switch is off
 * and the comment has at least one image, it reads isSuccess and records a result and an outter
 * state, keyed by the comment ID.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.comment.model.CommentImageStruct;

import java.util.List;

import org.json.JSONObject;

public final class CommentImageReportCallback
  implements ImageMonitorListener
{
  public final CommentCellState3 host;

  public CommentImageReportCallback(CommentCellState3 host)
  {
    this.host = host;
  }
  
  @Override
  public final void onImageLoaded(boolean success, String url, JSONObject metrics) {}
  
  @Override
  public final void onImageMetrics(JSONObject metrics)
  {
    // Everything below runs only while CommentImageSwitch is off; with the switch on, the metrics
    // are ignored.
    if (!CommentImageSwitch.isEnabled())
    {
      Comment comment = host.comment;
      if (comment != null)
      {
        List<CommentImageStruct> imageList = comment.getImageList();
        if (imageList != null && !imageList.isEmpty())
        {
          // A missing isSuccess key reads as false and is tracked as a failure. A null comment or
          // a null cid in either branch records nothing.
          if (metrics.optBoolean("isSuccess"))
          {
            Comment currentComment = host.comment;
            if (currentComment != null)
            {
              String cid = currentComment.getCid();
              if (cid != null)
              {
                CommentImageTracker.trackUploadResult(1, cid, null, null);
                CommentImageTracker.trackUploadState(cid, "outter", true);
              }
            }
          }
          else
          {
            Comment currentComment = host.comment;
            if (currentComment != null)
            {
              String cid = currentComment.getCid();
              if (cid != null)
              {
                // optString gives empty strings when these keys are absent, so the failure is
                // still recorded.
                String errorCode = metrics.optString("err_code");
                String errorMessage = metrics.optString("err_msg");
                CommentImageTracker.trackUploadResult(0, cid, errorCode, errorMessage);
                CommentImageTracker.trackUploadState(cid, "outter", false);
                return;
              }
            }
          }
        }
      }
    }
  }
}
