/*
 * Ease-in-out curve with control points (0.35, 0) and (0.25, 1), set during construction.
 */
package app.ui;

import android.graphics.PointF;

public final class SoftEaseInOutInterpolator extends CubicBezierInterpolator4 {
   {
      PointF point = this.controlPoint1;
      point.x = 0.35F;
      point.y = 0.0F;
      point = this.controlPoint2;
      point.x = 0.25F;
      point.y = 1.0F;
   }
}
