/*
 * Checks each sent comment for high intent, but only while the detector's service icon is showing.
 * Hits are passed on to a ScoreReportLambda. When the model state is DownloadSuccess, the local
 * inference engine runs with a timed InferenceCallback. Any other state sends the text to the
 * server model instead. Before that fallback, the reason the local model was not used is reported,
 * but only if the local model is enabled. When the icon is hidden, the method only logs the skip.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetector;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.commentdetector.HighIntentCommentDetectorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.a0;

public final class CommentCheckLambda extends LambdaBase implements Function1 {
   public final HighIntentCommentDetector detector;
   public CommentCheckLambda(HighIntentCommentDetector detector) {
      super(1);
      this.detector = detector;
   }

   @Override
   public final Object invoke(Object value) {
      String comment = (String)value;
      if (this.detector.isServiceIconShow) {
         LiveLogger.log("DM_guidance", "checkCommentForHighIntent isServiceIconShow=true");
         HighIntentCommentDetectorViewModel viewModel = this.detector.getViewModel();
         ScoreReportLambda onHighIntent = new ScoreReportLambda(this.detector, comment);
         viewModel.getClass();
         // Both models receive the value that a0.LJJZZI returns for the comment, not the raw
         // comment string.
         String trimmedComment = a0.LJJZZI(comment).toString();
         ModelState modelState = viewModel.modelState;
         // Run the local model when it is ready, otherwise fall back to the server model
         if (modelState instanceof DownloadSuccess) {
            // The start time is taken before runInference is called and is handed to the callback
            // together with the view model and the text.
            long startTime = System.currentTimeMillis();
            HighIntentInferenceRequest request = new HighIntentInferenceRequest(trimmedComment, new InferenceCallback(startTime, viewModel, trimmedComment, onHighIntent));
            viewModel.intelligentEngine.runInference(request);
         } else {
            if (viewModel.localModelEnabled) {
               String errorMessage;
               // A null state is reported as an incomplete download. A ModelErrorState adds its
               // error to the message. Any other state type throws NoWhenBranchException before
               // reaching the server call.
               if (modelState == null) {
                  errorMessage = "Model download incomplete";
               } else if (modelState instanceof DownloadSuccess) {
                  errorMessage = null;
               } else {
                  if (!(modelState instanceof ModelErrorState)) {
                     throw new NoWhenBranchException();
                  }

                  StringBuilder builder = StringBuilderUtils.acquire();
                  builder.append("Model download failed, ");
                  builder.append(((ModelErrorState)modelState).error);
                  errorMessage = StringBuilderUtils.build(builder);
               }

               // This report is sent only when the local model is enabled. The server model call
               // below runs in both cases.
               HighIntentCommentDetectorViewModel.reportInferenceResult(viewModel, -1, 0.0, 0.0F, errorMessage, 6);
            }

            viewModel.useHighIntentServerModel(trimmedComment, onHighIntent);
         }
      } else {
         LiveLogger.log("DM_guidance", "skip checkCommentForHighIntent, isServiceIconShow=false");
      }

      return Unit.INSTANCE;
   }
}
