/*
 * Connects the image loader's bitmap callbacks to a suspended caller. A loaded bitmap resumes the
 * held continuation with that bitmap. A null bitmap or a load error resumes it with a LoadError
 * failure.
 */
package app.ui;

import android.graphics.Bitmap;

public final class BitmapLoadCallback6 extends BitmapLoadCallback {
   public final Continuation<Bitmap> continuation;
   public final String errorMessage;

   public BitmapLoadCallback6(String errorMessage, ResultContinuation continuation) {
      super();
      this.continuation = continuation;
      this.errorMessage = errorMessage;
   }

   @Override
   public final void onBitmapLoaded(Bitmap bitmap) {
      // A null bitmap counts as a failure and uses the message built by the caller, for example
      // "Loaded bitmap is null: " followed by the URL.
      if (bitmap == null) {
         Continuation<Bitmap> target = this.continuation;
         LoadError error = new LoadError(this.errorMessage);
         ResultFailure failure = new ResultFailure(error);
         Result.constructor_impl(failure);
         target.resumeWith(failure);
      } else {
         Continuation<Bitmap> target = this.continuation;
         Result.constructor_impl(bitmap);
         target.resumeWith(bitmap);
      }
   }

   @Override
   public final void onFailed(Throwable throwable) {
      Continuation<Bitmap> target = this.continuation;
      // A null throwable gives a LoadError with a null message.
      LoadError error = new LoadError(throwable != null ? throwable.getMessage() : null);
      ResultFailure failure = new ResultFailure(error);
      Result.constructor_impl(failure);
      target.resumeWith(failure);
   }
}
