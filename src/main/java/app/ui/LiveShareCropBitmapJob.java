/*
 * Scales a bitmap to cover an avatar view's size and crops it to that size inside a coroutine. It
 * returns null when the bitmap is recycled or any size is not positive. invoke clones the job
 * through create with the same bitmap, view and sticker view, then runs invokeSuspend with Unit.
 * The view's width and height are read when the job runs, so a view not yet laid out reports zero
 * and yields null.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.live.liveshare.LiveShareStickerView$showLiveEndView$2$onNewResultImpl$1$1$croppedBitmap$1",
   f = "LiveShareStickerView.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LiveShareCropBitmapJob extends SuspendLambda implements Function2 {
   public final AvatarView6 $avatarView;
   public final Bitmap $bitmap;
   public final LiveShareStickerView2 this$0;

   public LiveShareCropBitmapJob(Bitmap bitmap, AvatarView6 avatarView, LiveShareStickerView2 stickerView, Continuation continuation) {
      super(2, continuation);
      this.this$0 = stickerView;
      this.$bitmap = bitmap;
      this.$avatarView = avatarView;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      LiveShareCropBitmapJob job = new LiveShareCropBitmapJob(this.$bitmap, this.$avatarView, this.this$0, (Continuation)continuation);
      return (Continuation)job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((LiveShareCropBitmapJob)(Object)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("LiveShareStickerView@852b.showLiveEndView$2$onNewResultImpl$1$1$croppedBitmap$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      Bitmap source = this.$bitmap;
      int targetWidth = this.$avatarView.getWidth();
      int targetHeight = this.$avatarView.getHeight();
      Bitmap cropped = null;
      // A recycled bitmap cannot be drawn from, so this case returns null with a warning instead
      // of failing in createBitmap.
      if (source.isRecycled()) {
         Logger26.warn("LiveShareSticker", "Bitmap is recycled before scaling");
      } else {
         int sourceWidth = source.getWidth();
         int sourceHeight = source.getHeight();
         // All four sizes must be positive, because a zero source size would divide by zero and a
         // zero target would produce an empty scale.
         if (targetWidth > 0 && targetHeight > 0 && sourceWidth > 0 && sourceHeight > 0) {
            // Scale to cover the target area, then cut off the overflow.
            float scale = Math.max((float)targetWidth / sourceWidth, (float)targetHeight / sourceHeight);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            // For example, a 200x100 source for a 50x50 view gives scale max(0.25, 0.5) = 0.5 and
            // a 100x50 bitmap. The crop below then cuts that to its left 50x50.
            cropped = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
            // The crop keeps the top-left corner, so any overflow is removed from the right or
            // bottom edge only.
            if (cropped.getWidth() > targetWidth || cropped.getHeight() > targetHeight) {
               cropped = Bitmap.createBitmap(cropped, 0, 0, targetWidth, targetHeight);
            }
         } else {
            Logger26.warn("LiveShareSticker", "Invalid target width or height");
         }
      }
      TraceLogger.end("LiveShareStickerView@852b.showLiveEndView$2$onNewResultImpl$1$1$croppedBitmap$1");
      return cropped;
   }
}
