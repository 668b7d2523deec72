/*
 * Tests whether a set of points lies wholly outside a rectangle by first reducing the points to
 * their bounding box. getBounds feeds isOutsideRect, and both methods are static and keep no
 * state.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public final class PointBoundsHelper {
    public static boolean isOutsideRect(Rect rect, PointF[] points) {
        // Null input counts as not outside, so callers get false rather than an exception.
        if (points == null || rect == null) {
            return false;
        }
        RectF rectF = getBounds(points);
        // The comparisons are strict, so a box that only touches an edge counts as inside. With
        // rect left 0 and right 100 and points spanning x 110 to 120, left 110 > right 100, so the
        // result is true.
        if (rectF.right < rect.left || rectF.left > rect.right || rectF.bottom < rect.top || rectF.top > rect.bottom) {
            return true;
        }
        return false;
    }

    /**
     * An empty array throws ArrayIndexOutOfBoundsException at points[0], and a null element throws
     * NullPointerException.
     */
    public static RectF getBounds(PointF[] points) {
        float maxX = points[0].x;
        float minY = points[0].y;
        float minX = maxX;
        float maxY = minY;
        for (PointF point : points) {
            float x = point.x;
            if (x < minX) {
                minX = x;
            }
            if (x > maxX) {
                maxX = x;
            }
            float y = point.y;
            if (y < minY) {
                minY = y;
            }
            if (y > maxY) {
                maxY = y;
            }
        }
        return new RectF(minX, minY, maxX, maxY);
    }
}
