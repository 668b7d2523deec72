/*
 * Clips a FrameLayout and all its children to a rounded rectangle that is rebuilt on every draw
 * from the view's current size and cornerRadius, which setCornerRadius can change at any time.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CircleFrameLayout extends FrameLayout {

   public final Path path;

   public float cornerRadius;

   public CircleFrameLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.path = new Path();
      // The radius is half of the size derived from 198 by DpConverter2 and DimenUtils2, so a
      // square view with that side gets corners of half its side and shows as a circle.
      this.cornerRadius = DimenUtils2.toPx(DpConverter2.dpToPx(198)) / 2.0F;
   }

   public final float getCornerRadius() {
      return this.cornerRadius;
   }

   public final void setCornerRadius(float radius) {
      this.cornerRadius = radius;
   }

   @Override
   public final void dispatchDraw(Canvas canvas) {
      // Resetting before adding keeps one shape that matches the current width and height, rather
      // than shapes from earlier draws piling up.
      this.path.reset();
      RectF r1 = new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
      this.path.addRoundRect(r1, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
      canvas.clipPath(this.path);
      super.dispatchDraw(canvas);
   }
}
