/*
 * Cuts a square from the middle of a bitmap's height and returns a blurred version made by
 * BitmapBlur2.blurBitmapScaled, with trace markers around the work. invoke clones the job through
 * create with the same bitmap and runs invokeSuspend with Unit. There is no suspension point.
 */
package app.ui;

import android.graphics.Bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.social.PhotoSwapEducationScene$onViewCreated$1$1$1$1$blurredBitmap$1",
   f = "PhotoSwapEducationScene.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PhotoSwapBlurBitmapJob extends SuspendLambda implements Function2 {
   public final Bitmap bitmap;

   public PhotoSwapBlurBitmapJob(Bitmap bitmap, Continuation<? super PhotoSwapBlurBitmapJob> continuation) {
      super(2, (Continuation)continuation);
      this.bitmap = bitmap;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      PhotoSwapBlurBitmapJob job = new PhotoSwapBlurBitmapJob(this.bitmap, (Continuation)continuation);
      return (Continuation)job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((PhotoSwapBlurBitmapJob)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PhotoSwapEducationScene@d244.onViewCreated$1$1$1$1$blurredBitmap$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // The offset is half the excess height, so a portrait bitmap is cut around its vertical
      // middle. For example, 400 wide by 600 high gives offset 100 and a 400x400 square from rows
      // 100 to 499.
      int offset = (this.bitmap.getHeight() - this.bitmap.getWidth()) / 2;
      // For a landscape bitmap the offset is negative and clamped to 0, and the height is the full
      // height. For example, 600x400 gives the whole 600x400 image, blurred uncropped.
      result = (Object)BitmapBlur2.blurBitmapScaled(Bitmap.createBitmap(this.bitmap, 0, Math.max(offset, 0), this.bitmap.getWidth(), Math.min(this.bitmap.getWidth(), this.bitmap.getHeight())), 1.0F, 25.0F, true);
      TraceLogger.end("PhotoSwapEducationScene@d244.onViewCreated$1$1$1$1$blurredBitmap$1");
      return result;
   }
}
