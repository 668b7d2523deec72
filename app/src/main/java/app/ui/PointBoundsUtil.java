/*
 * Decides whether a group of points falls entirely outside a rectangle by comparing the rectangle
 * with the points' axis-aligned bounding box. getBounds computes the box and isOutsideRect tests
 * it with four separate side checks. Neither method keeps state.
 */
package app.ui;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public final class PointBoundsUtil {
    public static boolean isOutsideRect(Rect rect, PointF[] points) {
        // A null rectangle or point array returns false, not an exception.
        if (points == null || rect == null) {
            return false;
        }
        RectF bounds = getBounds(points);
        // Each flag is strict, so a bounding box that shares an edge with the rectangle is not
        // outside. For example, bounds.right equal to rect.left gives false.
        boolean leftOf = bounds.right < rect.left;
        boolean rightOf = bounds.left > rect.right;
        boolean above = bounds.bottom < rect.top;
        boolean below = bounds.top > rect.bottom;
        if (leftOf || rightOf || above || below) {
            return true;
        }
        return false;
    }

    /**
     * The first point seeds both the minimum and maximum of each axis, so an empty array throws
     * ArrayIndexOutOfBoundsException. The loop revisits that first point harmlessly.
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
