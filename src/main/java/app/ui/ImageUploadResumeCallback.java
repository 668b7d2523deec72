/*
 * Bridges an image upload into a suspended coroutine by resuming a cancellable continuation with a
 * Result2. A usable upload resumes it with the DMUploadImageResult. An empty result or a parsed
 * error resumes it with a failure whose cause carries the UPLOAD_IMAGE_FAIL status, so the failure
 * arrives as a value and is not thrown. Each path unregisters the callback before resuming.
 */
package app.ui;

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult;
import com.ss.android.ugc.aweme.creation.publish.IMediaPublishManager;

public final class ImageUploadResumeCallback implements UploadCallback {
   public final IMediaPublishManager publishManager;
   public final String key;
   public final CancellableContinuation3<Result2<DMUploadImageResult>> continuation;

   public ImageUploadResumeCallback(IMediaPublishManager publishManager, String key, CancellableContinuationHandle continuation) {
      this.publishManager = publishManager;
      this.key = key;
      this.continuation = continuation;
   }

   public final void fail(String message) {
      this.publishManager.unregisterCallback(this, this.key);
      Continuation target = this.continuation;
      // ErrorCodeProvider, set as the cause, carries the status code alongside the message.
      Throwable error = new Throwable(message, new ErrorCodeProvider(ApiStatus2.UPLOAD_IMAGE_FAIL.getStatus()));
      ResultFailure failure = new ResultFailure(error);
      Result2.constructor_impl(failure);
      // The continuation expects a Result, so the failed Result is passed as a successful value
      Result2 boxed = Result2.box_impl(failure);
      Result2.constructor_impl(boxed);
      target.resumeWith(boxed);
   }

   @Override
   public final void onUploadResult(MediaUploadResult uploadResult) {
      DMUploadImageResult uploadData = (DMUploadImageResult)uploadResult;
      this.publishManager.unregisterCallback(this, this.key);
      // A result without decrypted content is resumed as the same kind of failure, with the
      // message Empty Image data.
      if (uploadData.decryptData == null) {
         Continuation target = this.continuation;
         Throwable error = new Throwable("Empty Image data", new ErrorCodeProvider(ApiStatus2.UPLOAD_IMAGE_FAIL.getStatus()));
         ResultFailure failure = new ResultFailure(error);
         Result2.constructor_impl(failure);
         Result2 boxed = Result2.box_impl(failure);
         Result2.constructor_impl(boxed);
         target.resumeWith(boxed);
         return;
      }

      // Success is boxed the same way, so the continuation receives a Result2 on every path.
      Continuation target = this.continuation;
      Result2.constructor_impl(uploadData);
      Result2 boxed = Result2.box_impl(uploadData);
      Result2.constructor_impl(boxed);
      target.resumeWith(boxed);
   }

   @Override
   public final void onStatusChanged(DMFaceDetectResult faceDetectResult) {
   }

   @Override
   public final void onResponseParsed(DMUploadError uploadError) {
      // The error message from the parsed response becomes the failure message.
      this.fail(uploadError.errorMsg);
   }

   @Override
   public final void onUploadWarning(String warning) {
   }

   @Override
   public final void onUploadFailed(SyntheticResult syntheticResult) {
   }

   @Override
   public final void onProgress(int progress) {
   }
}
