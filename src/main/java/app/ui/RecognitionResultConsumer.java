/*
 * Success handler for the server comment recognition request. It reports whether the response
 * marked the comment as high intent. Only on a hit does it invoke the callback, always with the
 * fixed score 1.0F.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.api.smb.CommentIdentificationResp;

public final class RecognitionResultConsumer<T> implements Consumer {
   public final HighIntentCommentDetectorViewModel model;
   public final Function1<Float, Unit> callback;
   public RecognitionResultConsumer(HighIntentCommentDetectorViewModel model, Function1<? super Float, Unit> callback) {
      super();
      this.model = model;
      this.callback = (Function1<Float, Unit>)callback;
   }

   @Override
   public final void accept(Object value) {
      TraceLogger.begin("HighIntentCommentDetectorViewModel@877.useHighIntentServerModel$disposable$2");
      BaseResponse response = (BaseResponse)value;
      int recognized = 1;
      CommentIdentificationResp.ResponseData data;
      int highIntent;
      // A hit needs a non-null response, non-null data and a commentIdentifyType of 2. For
      // example, a type of 1 or missing data gives highIntent 0.
      if (response != null && (data = (CommentIdentificationResp.ResponseData)response.data) != null && data.commentIdentifyType == 2) {
         highIntent = 1;
      } else {
         highIntent = 0;
      }

      // A highIntent of 1 reports the result 1, and anything else reports 0. The method argument
      // is 0 in both cases.
      CommentReportUtil.reportRecognition(this.model.room, highIntent != 1 ? 0 : recognized, 0);
      if (highIntent != 0) {
         this.callback.invoke(1.0F);
      }

      TraceLogger.end("HighIntentCommentDetectorViewModel@877.useHighIntentServerModel$disposable$2");
   }
}
