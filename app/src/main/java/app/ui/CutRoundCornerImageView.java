/*
 * Draws a plain ImageView clipped to a rounded rectangle, with one corner radius read in pixels
 * from the cutradius attribute. The clip is set in draw, so everything the view paints stays
 * inside it. onDraw passes a RuntimeException to BitmapCrashChecker.doCheck and rethrows it, and
 * detaching hands the view to ViewCleaner.clean.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import com.ss.android.ugc.aweme.app.R;

public final class CutRoundCornerImageView extends ImageView {
   public final Path roundPath = new Path();
   public final int cornerRadius;

   public CutRoundCornerImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Defaults to 0 when the attribute is absent, which turns clipping off; the array is
      // recycled before the value is stored.
      TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CutRoundCornerView, 0, 0);
      int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(R.styleable.CutRoundCornerView_cutradius, 0);
      obtainStyledAttributes.recycle();
      this.cornerRadius = dimensionPixelSize;
   }

   @Override
   public final void draw(Canvas canvas) {
      // The path is rebuilt on every draw from the measured size. For example, 200×100 with radius
      // 16 gives a rectangle from 0,0 to 200,100 with 16px corners.
      if (cornerRadius > 0) {
         roundPath.reset();
         roundPath.addRoundRect(new RectF(0.0F, 0.0F, (float) getMeasuredWidth(), (float) getMeasuredHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
         canvas.clipPath(roundPath);
      }
      // Any Throwable from super.draw is caught and dropped here. Because draw calls onDraw, this
      // includes the exception onDraw rethrows after its check.
      try {
         super.draw(canvas);
      } catch (Throwable t) {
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
