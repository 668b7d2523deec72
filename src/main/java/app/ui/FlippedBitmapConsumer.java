/*
 * Wraps a bitmap consumer so that it receives an upside-down copy of each bitmap. The copy exists
 * only during the wrapped call and is recycled afterwards. The source bitmap is not changed.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FlippedBitmapConsumer extends LambdaBase implements Function1 {
   public final Function1<Bitmap, Unit> consumer;

   public FlippedBitmapConsumer(BitmapHandler handler) {
      super(1);
      this.consumer = handler;
   }

   // Passes a vertically flipped copy of the bitmap on, then recycles the copy.
   @Override
   public final Object invoke(Object arg) {
      Bitmap source = (Bitmap)arg;
      int width = source.getWidth();
      int height = source.getHeight();
      Matrix matrix = new Matrix();
      // Scaling y by -1 mirrors the image across the horizontal axis. createBitmap with filtering
      // then builds the copy at the same width and height.
      matrix.setScale(1.0F, -1.0F);
      Bitmap flipped = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
      Function1 target = this.consumer;
      target.invoke(flipped);
      // If the consumer has not recycled the copy, it is recycled and recorded here, so the
      // consumer must not keep the copy after it returns.
      if (!flipped.isRecycled()) {
         flipped.recycle();
         BitmapCrashChecker.recordBitmapRecyclePoint(flipped);
      }

      return Unit.INSTANCE;
   }
}
