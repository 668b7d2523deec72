/*
 * Does the same job as ImageDownloadCallback, but reports steps through
 * BillboardStepReportExtKt.reportStep, which takes one more numeric argument. On completion with a
 * file it logs success with the elapsed time and resumes the continuation with the absolute path.
 * A null file, a cancel or a failure each log a fail step and resume with an empty string, so the
 * suspended caller always gets a string back and never an exception.
 */
package app.ui;

import java.io.File;

public final class ImageDownloadCallbackAlt implements DownloadCallback {

   public final String imgUrl;
   public final long startTime;
   public final int type;

   /**
    * Typed as Continuation<String> because every outcome resumes with a path or an empty string.
    */
   public final Continuation<String> continuation;

   public ImageDownloadCallbackAlt(int type, long startTime, String imgUrl, CancellableContinuation continuation) {
      this.imgUrl = imgUrl;
      this.startTime = startTime;
      this.type = type;
      // The CancellableContinuation argument is stored as a plain Continuation, so only resumeWith
      // is used on it.
      this.continuation = continuation;
   }

   public void onCompleted(File file) {
      if(file != null) {
         // The elapsed time is now minus startTime; a start at 2000 and a completion at 2400 logs
         // "duration:400".
         BillboardStepReportExtKt.reportStep("download_effect_resource_success",
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("image download onCompleted, img url")
               .append(this.imgUrl).append(", duration:").append(System.currentTimeMillis() - this.startTime)),
            null, null, null, null, "", type, 0, 0, 828);

         Continuation<String> con = this.continuation;
         String path = file.getAbsolutePath();
         Result.constructor_impl(path);
         con.resumeWith(path);
      } else {
         // A completion that hands back no file resumes with an empty string, the same value used
         // for a cancel or a failure.
         BillboardStepReportExtKt.reportStep("download_effect_resource_fail",
                 StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("image download fail: file is null, img url").append(this.imgUrl).append(' ')),
                 null, null, null, null, "", type, 0, 0, 828);

         Continuation<String> con = this.continuation;
         Result.constructor_impl("");
         con.resumeWith("");
      }

   }

   public void onCanceled() {
      // Cancelling still resumes the continuation, so the suspended download call always returns.
      BillboardStepReportExtKt.reportStep("download_effect_resource_fail",
         StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("image download fail: cancel, img url")
            .append(this.imgUrl).append(' ')), null, null, null, null, "", this.type, 0, 0, 828);

      Continuation<String> con = this.continuation;
      Result.constructor_impl("");
      con.resumeWith("");
   }

   public void onFailed(Throwable error) {
      // error may be null; the message slot then shows "null" in the logged text.
      BillboardStepReportExtKt.reportStep("download_effect_resource_fail",
         StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("image download fail: throwable")
            .append(error != null?error.getMessage():null).append(", img url").append(this.imgUrl).append(' ')),
         null, null, null, null, "", this.type, 0, 0, 828);

      Continuation<String> con = this.continuation;
      Result.constructor_impl("");
      con.resumeWith("");
   }
}
