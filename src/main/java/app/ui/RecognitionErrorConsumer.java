/*
 * Error handler for the server comment recognition request. Inside a trace section, it reports a
 * recognition result of -1 with method 0 for the view model's room.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetectorViewModel;

public final class RecognitionErrorConsumer<T> implements Consumer {
   public final HighIntentCommentDetectorViewModel model;
   public RecognitionErrorConsumer(HighIntentCommentDetectorViewModel model) {
      super();
      this.model = model;
   }

   @Override
   public final void accept(Object error) {
      TraceLogger.begin("HighIntentCommentDetectorViewModel@877.useHighIntentServerModel$disposable$3");
      // The value -1 keeps a failed request apart from the 0 and 1 outcomes that
      // RecognitionResultConsumer reports.
      CommentReportUtil.reportRecognition(this.model.room, -1, 0);
      TraceLogger.end("HighIntentCommentDetectorViewModel@877.useHighIntentServerModel$disposable$3");
   }
}
