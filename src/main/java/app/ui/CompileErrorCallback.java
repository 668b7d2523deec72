/*
 * Handles a compile error callback that carries a type, an extended code, a float value and a
 * message, and picks one of three outcomes. If the task handles the code as a direct-upload error,
 * the task is reported successful. If a hardware-encode fallback retry applies, the post page is
 * skipped, any waiter is released, the finish callback runs, a cancel event is published outward
 * and the retry is marked. Otherwise a copy of the result carries the error details and the task
 * is reported failed.
 */
package app.ui;

import com.ss.android.ugc.aweme.property.AVSettingsWrapper;
import com.ss.android.ugc.aweme.shortvideo.SynthetiseResult;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;

public final class CompileErrorCallback implements FrameInfoListener {
   public final CompileTask compileSession;
   public final EditorState3 draftSession;
   public final SynthetiseResult synthetiseResultField;

   public CompileErrorCallback(CompileTask compileTask, EditorState3 editorState, VideoPublishEditModel editModel, SynthetiseResult synthetiseResult) {
      this.compileSession = compileTask;
      this.draftSession = editorState;
      this.synthetiseResultField = synthetiseResult;
   }

   @Override
   public final void onFrameInfo(int type, int ext, float value, String message) {
      // Code -214 sets the hard-encode fallback flag before any branch runs, so the flag stays set
      // whichever outcome follows.
      if (ext == -214) {
         AVSettingsWrapper.setIsHardCodeFallback(true);
      }

      // A handled direct-upload error counts as success and returns before the fallback or failure
      // steps.
      if (this.compileSession.handleDirectUploadError(ext, this.draftSession)) {
         this.compileSession.onTaskSuccess(this.synthetiseResultField, true);
         return;
      } else if (HwEncodeFallbackChecker.shouldRetry(ext, this.compileSession.publisherContext)) {
         AVSettingsWrapper.setIsHardCodeFallback(true);
         EditModelContainer container = this.compileSession.editContainer;
         container.editModel.creativeModel.transientPostPageModel.skipPostPage = true;
         CompileWaiter waiter = this.compileSession.extraTaskHolder;
         // The waiter is optional, and null means there is nothing to release.
         if (waiter != null) {
            waiter.release();
         }

         this.compileSession.postFinishCallback();
         TaskCallback3 taskHost = this.compileSession.taskHost;
         taskHost.publish(new CancelEvent(), PublishScope.OUTER);
         this.compileSession.retryAttempted = true;
      } else {
         EditModelContainer container = this.compileSession.editContainer;
         container.editModel.creativeModel.transientPostPageModel.skipPostPage = false;
         // Works on a clone so that the shared result keeps its own fields, and ret takes the
         // extended code.
         SynthetiseResult failedResult = this.synthetiseResultField.clone();
         failedResult.ret = ext;
         // The error code string joins the three values with '#'. For example, type 1, ext -5 and
         // value 0.5 give 1#-5#0.5.
         StringBuilder codeBuilder = StringBuilderUtils.newBuilder().append(type).append('#').append(ext).append('#').append(value);
         failedResult.setVESDKErrorCode(StringBuilderUtils.build(codeBuilder));
         String errorMessage = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("VE compile failed with message(type=").append(type).append(", ext=").append(ext).append(", float=").append(value).append(", msg=").append(message).append(')'));
         TaskResultBuilder builder = new TaskResultBuilder();
         builder.result = failedResult;
         if (errorMessage != null) {
            builder.errorMessage = errorMessage;
         }

         ApiException3 exception = builder.build();
         // The failure is reported before the finish callback runs.
         this.compileSession.onTaskFailed(exception, true);
         this.compileSession.postFinishCallback();
      }
   }
}
