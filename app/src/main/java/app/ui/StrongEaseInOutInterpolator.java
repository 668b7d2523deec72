/*
 * Ease-in-out curve with control points (0.75, 0) and (0.65, 1), giving a flatter start than the
 * soft curve.
 */
package app.ui;

import android.graphics.PointF;

public final class StrongEaseInOutInterpolator extends CubicBezierInterpolator4 {
   {
      PointF point = this.controlPoint1;
      point.x = 0.75F;
      point.y = 0.0F;
      point = this.controlPoint2;
      point.x = 0.65F;
      point.y = 1.0F;
   }
}
