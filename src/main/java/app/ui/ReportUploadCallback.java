/*
 * Records the upload result of an image from monitor metrics, keyed by the hash code of the first
 * UrlModel in the list, while CommentImageSwitch is off. onImageLoaded does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.ArrayList;

import org.json.JSONObject;

public final class ReportUploadCallback
  implements ImageMonitorListener
{
  public final ArrayList<UrlModel> urls;

  public ReportUploadCallback(ArrayList<UrlModel> urls)
  {
    this.urls = urls;
  }
  
  @Override
  public final void onImageMetrics(JSONObject metrics)
  {
    if (!CommentImageSwitch.isEnabled()) {
      // A missing isSuccess key counts as a failure. The failure call carries err_code and
      // err_msg, which optString turns into empty strings when they are absent.
      if (metrics.optBoolean("isSuccess"))
      {
        ArrayList<UrlModel> list = urls;
        if (list != null)
        {
          // A null list, an empty list or a null first entry records nothing.
          UrlModel model = (UrlModel)ListUtils10.getOrNull(0, list);
          if (model != null)
          {
            String modelKey = String.valueOf(model.hashCode());
            CommentImageTracker.trackUploadResult(1, modelKey, null, null);
          }
        }
      }
      else
      {
        ArrayList<UrlModel> list = urls;
        if (list != null)
        {
          UrlModel model = (UrlModel)ListUtils10.getOrNull(0, list);
          if (model != null)
          {
            String modelKey = String.valueOf(model.hashCode());
            String errorCode = metrics.optString("err_code");
            String errorMessage = metrics.optString("err_msg");
            CommentImageTracker.trackUploadResult(0, modelKey, errorCode, errorMessage);
            return;
          }
        }
      }
    }
  }
  
  @Override
  public final void onImageLoaded(boolean success, String url, JSONObject metrics) {}
}
