/*
 * Suspending helpers that turn a callback-based image prefetch into a Bitmap result. The URL and
 * model variants each build a request and an error message, then both use loadBitmap.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.base.ImageUrlModel;

public final class BitmapLoader3 {
   public static final Object loadBitmap(LightenImageRequestBuilder request, Context context, String errorMessage, Continuation<? super Bitmap> continuation) {
      // The wrapped continuation collects the callback's result. getResult returns that result at
      // once if the callback has already fired, or the suspended marker otherwise.
      ResultContinuation resultContinuation = new ResultContinuation<>(ContinuationHelper.wrapContinuation(continuation));
      request.context = context;
      // ARGB_8888 is forced, so the decoded bitmap keeps four bytes per pixel including alpha.
      request.bitmapConfig = Bitmap.Config.ARGB_8888;
      request.prefetchWithListener(new BitmapLoadCallback6(errorMessage, resultContinuation));
      Object result = resultContinuation.getResult();
      Object suspended = CoroutineIntrinsics.getCoroutineSuspended();
      // Returning the suspended marker tells the caller's state machine to wait until
      // BitmapLoadCallback6 resumes it.
      if (result == suspended) {
         ContinuationUtils.onSuspended(continuation);
      }

      return result;
   }

   public static final Object loadBitmapFromModel(Context context, ImageUrlModel model, SuspendContinuationImpl continuation) {
      LightenImageRequestBuilder request = ImageRequestFactory4.createFromModel(model);
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("Loaded bitmap is null: ");
      builder.append(model);
      return loadBitmap(request, context, StringBuilderUtils.buildString(builder), continuation);
   }

   public static final Object loadBitmapFromUrl(String url, Context context, Continuation continuation) {
      LightenImageRequestBuilder request = ImageRequestFactory4.createFromUrl(url);
      StringBuilder builder = StringBuilderUtils.newBuilder();
      builder.append("Loaded bitmap is null: ");
      builder.append(url);
      return loadBitmap(request, context, StringBuilderUtils.buildString(builder), continuation);
   }
}
