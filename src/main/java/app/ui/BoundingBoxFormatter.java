/*
 * Stateless static helpers that convert NormalizedRect to and from BoundBoxStruct, RectangleF and
 * Android RectF. They also render boxes as comma-separated text and compare two boxes, either by a
 * per-edge tolerance or by intersection over union. The struct conversions read and write
 * coordinates as boxed floats.
 */
package app.ui;

import android.graphics.RectF;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.BoundBoxStruct;
import com.ss.android.ugc.aweme.search.smartsearch.model.RectangleF;

public final class BoundingBoxFormatter {
    /**
     * Each double coordinate is narrowed to float and then boxed, and the four are passed in left,
     * top, right, bottom order.
     */
    public static final BoundBoxStruct toBoundBoxStruct(NormalizedRect rect) {
        return new BoundBoxStruct(
                Float.valueOf((float)rect.left),
                Float.valueOf((float)rect.top),
                Float.valueOf((float)rect.right),
                Float.valueOf((float)rect.bottom));
    }

    /**
     * Gives text such as 0.1,0.2,0.5,0.6, in left, top, right, bottom order, with no spaces.
     */
    public static final String formatBoundingBox(BoundingBox bb) {
        StringBuilder sb = StringBuilderUtils.newStringBuilder()
                .append(bb.left)
                .append(',')
                .append(bb.top)
                .append(',')
                .append(bb.right)
                .append(',')
                .append(bb.bottom);
        return StringBuilderUtils.buildString(sb);
    }

    /**
     * The cast to float means doubles print at float precision, so the text can differ from the
     * stored double in its last digits.
     */
    public static final String formatRect(NormalizedRect rect) {
        StringBuilder sb = StringBuilderUtils.newStringBuilder()
                .append((float)rect.left)
                .append(',')
                .append((float)rect.top)
                .append(',')
                .append((float)rect.right)
                .append(',')
                .append((float)rect.bottom);
        return StringBuilderUtils.buildString(sb);
    }

    /**
     * A null on either side, including both, gives false. Otherwise each edge may differ by at
     * most 0.01 inclusive, so a left of 0.100 against 0.109 still matches.
     */
    public static final boolean isNearlyEqual(NormalizedRect a, NormalizedRect b) {
        if (a == null || b == null) {
            return false;
        }
        return Math.abs(a.left - b.left) <= 0.01f
                && Math.abs(a.right - b.right) <= 0.01f
                && Math.abs(a.top - b.top) <= 0.01f
                && Math.abs(a.bottom - b.bottom) <= 0.01f;
    }

    public static final NormalizedRect fromBoundBoxStruct(BoundBoxStruct s) {
        if (s == null) return null;
        // A missing coordinate becomes 0, so a struct with only some values set still gives a
        // rectangle.
        float left = s.xmin != null ? s.xmin.floatValue() : 0f;
        float top = s.ymin != null ? s.ymin.floatValue() : 0f;
        float right = s.xmax != null ? s.xmax.floatValue() : 0f;
        float bottom = s.ymax != null ? s.ymax.floatValue() : 0f;
        return new NormalizedRect(left, top, right, bottom);
    }

    // Intersection over union of two boxes; 0 when they do not overlap.
    public static final double iou(NormalizedRect a, NormalizedRect b) {
        double x1 = Math.max(a.left, b.left);
        double y1 = Math.max(a.top, b.top);
        double x2 = Math.min(a.right, b.right);
        double y2 = Math.min(a.bottom, b.bottom);
        // Edges that only touch pass this check but give an intersection of 0, so the result is 0
        // either way. For a=(0,0,2,2) and b=(1,1,3,3), the intersection is 1 and the union is
        // 4+4-1=7, giving about 0.143.
        if (x2 < x1 || y2 < y1) return 0.0;
        double inter = (x2 - x1) * (y2 - y1);
        double areaA = (a.right - a.left) * (a.bottom - a.top);
        double areaB = (b.right - b.left) * (b.bottom - b.top);
        return inter / (areaA + areaB - inter);
    }

    public static final NormalizedRect fromRectangleF(RectangleF rectangleF) {
        if (rectangleF == null) return null;
        return new NormalizedRect(rectangleF.getLeft(), rectangleF.getTop(), rectangleF.getRight(), rectangleF.getBottom());
    }

    public static final RectF toRectF(NormalizedRect nr) {
        return new RectF((float) nr.left, (float) nr.top, (float) nr.right, (float) nr.bottom);
    }
}
