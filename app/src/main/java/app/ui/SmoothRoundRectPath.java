/*
 * Appends to a caller's Path a closed width × height rectangle at the origin, each of whose four
 * corners takes its own radius. It goes clockwise from the top-left. Each rounded corner becomes
 * three cubic Béziers whose control points are fixed multiples of that corner's radius, and
 * straight lines join the corners. The path is appended to, not reset, so a caller who rebuilds
 * must reset it first.
 */
package app.ui;

import android.graphics.Path;

public final class SmoothRoundRectPath {
   // Builds a rounded rectangle whose corners are each drawn with three cubic segments for a smooth transition.
   public static void appendSmoothRoundRect(Path path, float topLeft, float topRight, float bottomRight, float bottomLeft, float width, float height) {
      // Each corner uses 1.6 × its radius along both edges, so a radius of 10 begins its curve 16
      // units from the corner; for a side to stay straight, the extents of its two corners must
      // fit within its length.
      float cornerExtent = 1.6f * topLeft;
      path.moveTo(0.0F, cornerExtent);
      // With a zero radius no curve is added and the extent is 0, so the outline passes through
      // the exact corner point.
      if (topLeft != 0.0F) {
         path.cubicTo(0.0F, topLeft * 1.03995F, 0.0F, topLeft * 0.759921F, topLeft * 0.108993F, topLeft * 0.546009F);
         // The middle segment runs between points that mirror each other across the corner's
         // diagonal, which makes each corner symmetric.
         path.cubicTo(topLeft * 0.204867F, topLeft * 0.357847F, topLeft * 0.357847F, topLeft * 0.204867F, topLeft * 0.546009F, topLeft * 0.108993F);
         path.cubicTo(topLeft * 0.759921F, 0.0F, topLeft * 1.03995F, 0.0F, cornerExtent, 0.0F);
      }

      cornerExtent = topRight * 1.6f;
      // Straight top edge up to where the top-right corner begins.
      path.lineTo(width - cornerExtent, 0.0F);
      if (topRight != 0.0F) {
         path.cubicTo(width - topRight * 1.03995F, 0.0F, width - topRight * 0.759921F, 0.0F, width - topRight * 0.546009F, topRight * 0.108993F);
         path.cubicTo(width - topRight * 0.357847F, topRight * 0.204867F, width - topRight * 0.204867F, topRight * 0.357847F, width - topRight * 0.108993F, topRight * 0.546009F);
         path.cubicTo(width, topRight * 0.759921F, width, topRight * 1.03995F, width, cornerExtent);
      }

      cornerExtent = bottomRight * 1.6f;
      path.lineTo(width, height - cornerExtent);
      if (bottomRight != 0.0F) {
         path.cubicTo(width, height - bottomRight * 1.03995F, width, height - bottomRight * 0.759921F, width - bottomRight * 0.108993F, height - bottomRight * 0.546009F);
         path.cubicTo(width - bottomRight * 0.204867F, height - bottomRight * 0.357847F, width - bottomRight * 0.357847F, height - bottomRight * 0.204867F, width - bottomRight * 0.546009F, height - bottomRight * 0.108993F);
         path.cubicTo(width - bottomRight * 0.759921F, height, width - bottomRight * 1.03995F, height, width - cornerExtent, height);
      }

      cornerExtent = bottomLeft * 1.6f;
      path.lineTo(cornerExtent, height);
      if (bottomLeft != 0.0F) {
         path.cubicTo(bottomLeft * 1.03995F, height, bottomLeft * 0.759921F, height, bottomLeft * 0.546009F, height - bottomLeft * 0.108993F);
         path.cubicTo(bottomLeft * 0.357847F, height - bottomLeft * 0.204867F, bottomLeft * 0.204867F, height - bottomLeft * 0.357847F, bottomLeft * 0.108993F, height - bottomLeft * 0.546009F);
         path.cubicTo(0.0F, height - bottomLeft * 0.759921F, 0.0F, height - bottomLeft * 1.03995F, 0.0F, height - cornerExtent);
      }

      // Closing draws the left edge from the end of the bottom-left corner back up to the start
      // point at (0, 1.6 × topLeft).
      path.close();
   }
}
