/*
 * Bridges a callback-based image download to a suspended coroutine. It reports the outcome as a
 * step event and then resumes the waiting continuation exactly once per callback. A completed
 * download with a file resumes with that file's absolute path and logs the elapsed time; a null
 * file, a cancel or a failure logs a fail step and resumes with an empty string. No outcome
 * resumes with an exception.
 */
package app.ui;

import java.io.File;

public final class ImageDownloadCallback implements DownloadCallback {

   public final Continuation continuation;
   public final String imgUrl;
   /**
    * startTime is a System.currentTimeMillis value taken before the request is queued, so
    * onCompleted can report the wall-clock duration.
    */
   public final long startTime;
   public final int type;


   public ImageDownloadCallback(int type, long startTime, String imgUrl, CancellableContinuation continuation) {
      this.imgUrl = imgUrl;
      this.startTime = startTime;
      this.type = type;
      this.continuation = continuation;
   }

   @Override
   public final void onCompleted(File file) {
      // A completion without a file is treated as a failure rather than a success.
      if(file != null) {
         // The duration is the current time minus startTime; for example, a start at 1000 and a
         // finish at 1350 log "duration:350".
         BillboardStepReportKt.reportStep$default("download_effect_resource_success", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("image download onCompleted, img url").append(this.imgUrl).append(", duration:").append(System.currentTimeMillis() - this.startTime)), null, null, null, null, "", this.type, 0, 828);
         Continuation continuation = this.continuation;
         String path = file.getAbsolutePath();
         Result.constructor_impl(path);
         // The path is passed directly as the resumed value.
         continuation.resumeWith(path);
      } else {
         BillboardStepReportKt.reportStep$default("download_effect_resource_fail", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("image download fail: file is null, img url").append(this.imgUrl).append(' ')), null, null, null, null, "", this.type, 0, 828);
         Continuation continuation = this.continuation;
         Result.constructor_impl("");
         // Resuming with an empty string, not an exception, means the awaiting code must check the
         // path itself.
         continuation.resumeWith("");
      }
   }

   @Override
   public final void onCanceled() {
      // A cancelled download resumes the coroutine normally with an empty string, so nothing is
      // left waiting.
      BillboardStepReportKt.reportStep$default("download_effect_resource_fail", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("image download fail: cancel, img url").append(this.imgUrl).append(' ')), null, null, null, null, "", this.type, 0, 828);
      Continuation continuation = this.continuation;
      Result.constructor_impl("");
      continuation.resumeWith("");
   }

   @Override
   public final void onFailed(Throwable error) {
      // A null error is tolerated: the message part is then appended as the text "null".
      BillboardStepReportKt.reportStep$default("download_effect_resource_fail", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("image download fail: throwable").append(error != null?error.getMessage():null).append(", img url").append(this.imgUrl).append(' ')), null, null, null, null, "", this.type, 0, 828);
      Continuation continuation = this.continuation;
      Result.constructor_impl("");
      continuation.resumeWith("");
   }
}
