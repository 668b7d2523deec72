package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class LayerUtils {

   /**
    * Opens a layer covering (0,0) to (width,height). The caller must balance it with
    * canvas.restore().
    */
   public static void saveLayer(int widthPixel, int heightPixel, Canvas canvas, Paint paint) {
      canvas.saveLayer(0.0f, 0.0f, (float) widthPixel, (float) heightPixel, paint);
   }

   /** A nullable flag as a plain one: null counts as false. */
   public static boolean check(Boolean value) {
      return value != null && value;
   }
}
