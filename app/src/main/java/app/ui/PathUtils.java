package app.ui;

import android.graphics.Path;

public final class PathUtils {
    /**
     * Builds a horizontal bar between (left, top) and (right, bottom); the left end is rounded when
     * roundLeft is set, the right end when roundRight is set, otherwise the end is square. Reuses
     * the given path if not null.
     */
    public static final Path createRoundedBarPath(Path path, float left, float top, float right, float bottom, boolean roundLeft, boolean roundRight) {
        if (path != null) {
            path.reset();
        } else {
            path = new Path();
        }
        // The bar height is the end-cap diameter, and straightLength is the straight run between
        // the cap centers. Bounds x 0 to 100, y 0 to 20 give height 20, straightLength 80, radius
        // 10, starting at (90, 20). A bar narrower than it is tall makes straightLength negative.
        float height = bottom - top;
        float straightLength = (right - left) - height;
        float radius = height / 2.0f;
        path.moveTo(right - radius, bottom);
        if (roundRight) {
            path.arcTo(right - height, top, right, bottom, 90.0f, -180.0f, false);
        } else {
            path.rLineTo(radius, 0.0f);
            path.rLineTo(0.0f, -height);
            path.rLineTo((-height) / 2.0f, 0.0f);
        }
        path.rLineTo(-straightLength, 0.0f);
        if (roundLeft) {
            path.arcTo(left, top, left + height, bottom, -90.0f, -180.0f, false);
        } else {
            path.rLineTo((-height) / 2.0f, 0.0f);
            path.rLineTo(0.0f, height);
            path.rLineTo(radius, 0.0f);
        }
        path.close();
        return path;
    }
}
