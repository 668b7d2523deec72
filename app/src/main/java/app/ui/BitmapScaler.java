/*
 * Shrinks a bitmap so its longer side is at most maxSize, keeping the aspect ratio, and always
 * returns an ARGB_8888 result.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class BitmapScaler {
   public static final Bitmap scaleBitmap(Bitmap bitmap, float maxSize) {
      int width = bitmap.getWidth();
      int height = bitmap.getHeight();
      float scale = 1.0F;
      // A square bitmap takes the height branch. For example, 2000x1000 with maxSize 500 gives
      // scale 0.25 and a 500x250 result, while 300x300 keeps scale 1.
      if (width > height) {
         if ((float)bitmap.getWidth() > maxSize) {
            scale = (float)bitmap.getWidth();
            scale = maxSize / scale;
         }
      } else if ((float)bitmap.getHeight() > maxSize) {
         scale = (float)bitmap.getHeight();
         scale = maxSize / scale;
      }

      Matrix matrix = new Matrix();
      matrix.postScale(scale, scale);
      Bitmap source = bitmap;
      // createBitmap runs even at scale 1, where it may hand back the source object itself.
      bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
      if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
         Bitmap converted = bitmap.copy(Bitmap.Config.ARGB_8888, true);
         // The intermediate is recycled and recorded only when it is not the caller's bitmap, so
         // the caller's input is never freed here.
         if (bitmap != source) {
            bitmap.recycle();
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap);
         }
         bitmap = converted;
      }

      return bitmap;
   }
}
