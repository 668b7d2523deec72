/*
 * Supplies a view's outline as a rounded rectangle of the set width and height centred in the
 * view. When radius, width or height is not positive, it uses the whole view with square corners
 * instead.
 */
package app.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundRectOutlineProvider2 extends ViewOutlineProvider {
   public float width;
   public float height;
   public float radius;

   public RoundRectOutlineProvider2(float radius) {
      this.radius = radius;
   }

   @Override
   public final void getOutline(View view, Outline outline) {
      // width and height start at 0, so this takes the full-view branch until a caller sets both.
      if (this.radius > 0.0F && this.width > 0.0F && this.height > 0.0F) {
         // center a width x height rounded rect inside the view
         float half = (float)2;
         // Example: a 200x100 view with width 120 and height 60 gives 40, 20, 160, 80, and the
         // casts truncate toward zero.
         int left = (int)(((float)view.getWidth() - this.width) / half);
         int top = (int)(((float)view.getHeight() - this.height) / half);
         int right = (int)(((float)view.getWidth() + this.width) / half);
         int bottom = (int)(((float)view.getHeight() + this.height) / half);
         outline.setRoundRect(left, top, right, bottom, this.radius);
      } else {
         int viewWidth = view.getWidth();
         int viewHeight = view.getHeight();
         outline.setRoundRect(0, 0, viewWidth, viewHeight, 0.0F);
      }

   }
}
