/*
 * While trayVisible is set, erases a circle of radius cutoutRadius centered on a bottom corner, so
 * a transparent quarter-circle notch appears in the drawn view; otherwise it draws normally. The
 * view draws into an offscreen layer so that the erasing circle removes only this view's pixels,
 * and the layer is then restored onto the canvas. The notch goes bottom-right, or bottom-left when
 * DisplayUtils3.isRtl returns true.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;

public final class CutoutImageView2 extends AppCompatImageView {

   public final Paint paint = new Paint();
   /**
    * Changed through setTrayVisible, which uses postInvalidate, so the redraw request can come
    * from any thread.
    */
   public boolean trayVisible;
   /**
    * DST_OUT keeps the existing pixels only where the drawn circle is absent, which is what cuts
    * the notch.
    */
   public final PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
   /**
    * Computed once, when the view is constructed.
    */
   public final int cutoutRadius = (int) DisplayUtils3.dpToPx(10f);

   public CutoutImageView2(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CutoutImageView2(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);

      paint.setAntiAlias(true);
   }

   public final void setTrayVisible(boolean visible) {
      this.trayVisible = visible;
      postInvalidate();
   }

   @Override
   public final void draw(Canvas canvas) {
      if (trayVisible) {
         // The layer is saved with the paint before the xfermode is set, so the layer itself
         // composites back normally on restore.
         LayerUtils.saveLayer(getWidth(), getHeight(), canvas, paint);
         super.draw(canvas);
         // The mode is set only after the view content is drawn, so it affects the circle alone.
         paint.setXfermode(porterDuffXfermode);
         if (DisplayUtils3.isRtl()) {
            // The circle's center sits on the corner point, so only the quarter inside the bounds
            // is erased.
            canvas.drawCircle(0f, (float) getHeight(), cutoutRadius, paint);
         } else {
            canvas.drawCircle((float) getWidth(), (float) getHeight(), cutoutRadius, paint);
         }
         // Clearing the mode keeps the next saveLayer call, which reuses this paint, from
         // compositing in DST_OUT mode.
         paint.setXfermode(null);
         // Pairs with saveLayer above; it merges the layer, with its notch, onto the canvas.
         canvas.restore();
      } else {
         super.draw(canvas);
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      try {
         super.onDraw(canvas);
      } catch(RuntimeException e) {
         BitmapCrashChecker.doCheck(e, this);
         throw e;
      }
   }

   @Override
   public final void onDetachedFromWindow() {
      super.onDetachedFromWindow();
      ViewCleaner.clean(this);
   }

}
