/*
 * Clips a FrameLayout and its children to a rounded rectangle whose corner radius starts at 16,
 * used as is with no unit conversion.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundCornerFrameLayoutDefault extends FrameLayout {

   public final Path path;

   public float cornerRadius;

   public RoundCornerFrameLayoutDefault(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.path = new Path();
      this.cornerRadius = 16.0F;
   }

   public final float getCornerRadius() {
      return this.cornerRadius;
   }

   public final void setCornerRadius(float radius) {
      // The radius is read only when the view next draws; setting it does not trigger a redraw.
      this.cornerRadius = radius;
   }

   @Override
   public final void dispatchDraw(Canvas canvas) {
      this.path.reset();
      RectF r1 = new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
      this.path.addRoundRect(r1, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
      // The clip has to be set before super.dispatchDraw so that the children are painted inside
      // the rounded shape.
      canvas.clipPath(this.path);
      super.dispatchDraw(canvas);
   }
}
