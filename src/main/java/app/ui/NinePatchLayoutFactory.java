/*
 * Computes source and destination rectangles for drawing a nine-part frame of frameWidth by
 * frameHeight. The four corners come from source at their own size and are pinned to the frame
 * corners. The top and bottom edges come from horizontalStrip, the left and right edges from
 * verticalStrip, and the center from a horizontalStrip-wide, verticalStrip-tall area. Every edge
 * and center destination spans the gap between the neighbouring corner destinations.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class NinePatchLayoutFactory {

  public static NinePatchLayout buildLayout(Bitmap source,
      Bitmap horizontalStrip, Bitmap verticalStrip, int frameWidth,
      int frameHeight, int stretchStartX, int stretchStartY, int stretchEndX, int stretchEndY) {
    // Returns null if either strip is missing; draw then paints nothing because layout is null.
    if (horizontalStrip == null || verticalStrip == null) return null;

    final Rect topLeftRect = new Rect(0, 0, stretchStartX, stretchStartY);
    final Rect topLeftDestRect = new Rect(0, 0, stretchStartX, stretchStartY);
    // The stretch range is inclusive, so the bottom corners start one row past stretchEndY.
    // Example: source height 100 and stretchEndY 59 give source rows 60 to 100, 40 high, pinned to
    // the frame's last 40 rows.
    final Rect bottomLeftRect =
        new Rect(0, stretchEndY + 1, stretchStartX, source.getHeight());
    final Rect bottomLeftDestRect =
        new Rect(0, frameHeight - bottomLeftRect.height(), stretchStartX, frameHeight);
    final Rect topRightRect =
        new Rect(stretchEndX + 1, 0, source.getWidth(), stretchStartY);
    final Rect topRightDestRect =
        new Rect(frameWidth - topRightRect.width(), 0, frameWidth, stretchStartY);
    final Rect bottomRightRect =
        new Rect(stretchEndX + 1, stretchEndY + 1, source.getWidth(), source.getHeight());
    final Rect bottomRightDestRect = new Rect(frameWidth - bottomRightRect.width(),
        frameHeight - bottomRightRect.height(), frameWidth, frameHeight);
    final Rect topRect = new Rect(0, 0, horizontalStrip.getWidth(), stretchStartY);
    // Example: frame width 300, stretchStartX 20 and a 30-wide top-right corner give a top edge
    // covering x 20 to 270.
    final Rect topDestRect = new Rect(topLeftDestRect.right, topLeftDestRect.top,
        topRightDestRect.left, topRightDestRect.bottom);
    final Rect bottomRect =
        new Rect(0, stretchEndY + 1, horizontalStrip.getWidth(), horizontalStrip.getHeight());
    final Rect bottomDestRect = new Rect(bottomLeftDestRect.right, bottomLeftDestRect.top,
        bottomRightDestRect.left, bottomRightDestRect.bottom);
    final Rect leftRect = new Rect(0, 0, stretchStartX, verticalStrip.getHeight());
    final Rect leftDestRect = new Rect(topLeftDestRect.left, topLeftDestRect.bottom,
        bottomLeftDestRect.right, bottomLeftDestRect.top);
    final Rect rightRect =
        new Rect(stretchEndX + 1, 0, verticalStrip.getWidth(), verticalStrip.getHeight());
    final Rect rightDestRect = new Rect(topRightDestRect.left, topRightDestRect.bottom,
        bottomRightDestRect.right, bottomRightDestRect.top);
    final Rect centerRect = new Rect(0, 0, horizontalStrip.getWidth(), verticalStrip.getHeight());
    final Rect centerDestRect = new Rect(topLeftDestRect.right, topLeftDestRect.bottom,
        bottomRightDestRect.left, bottomRightDestRect.top);
    return new NinePatchLayout(topLeftRect, topRightRect, bottomLeftRect, bottomRightRect,
        topLeftDestRect, topRightDestRect, bottomLeftDestRect, bottomRightDestRect, topRect,
        bottomRect, leftRect, rightRect, topDestRect, bottomDestRect, leftDestRect, rightDestRect,
        centerRect, centerDestRect);
  }
}
