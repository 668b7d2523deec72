package app.ui;

import android.graphics.Path;

public final class PathUtils {
    /**
     * Builds a horizontal bar between (f, f2) and (f3, f4); the left end is rounded when z is set,
     * the right end when z2 is set, otherwise the end is square. Reuses the given path if not null.
     */
    public static final Path createRoundedBarPath(Path path, float f, float f2, float f3, float f4, boolean z, boolean z2) {
        if (path != null) {
            path.reset();
        } else {
            path = new Path();
        }
        // The bar height is the end-cap diameter, and f6 is the straight run between the cap
        // centers. Bounds x 0 to 100, y 0 to 20 give f5 20, f6 80, f7 10, starting at (90, 20). A
        // bar narrower than it is tall makes f6 negative.
        float f5 = f4 - f2;
        float f6 = (f3 - f) - f5;
        float f7 = f5 / 2.0f;
        path.moveTo(f3 - f7, f4);
        if (z2) {
            path.arcTo(f3 - f5, f2, f3, f4, 90.0f, -180.0f, false);
        } else {
            path.rLineTo(f7, 0.0f);
            path.rLineTo(0.0f, -f5);
            path.rLineTo((-f5) / 2.0f, 0.0f);
        }
        path.rLineTo(-f6, 0.0f);
        if (z) {
            path.arcTo(f, f2, f + f5, f4, -90.0f, -180.0f, false);
        } else {
            path.rLineTo((-f5) / 2.0f, 0.0f);
            path.rLineTo(0.0f, f5);
            path.rLineTo(f7, 0.0f);
        }
        path.close();
        return path;
    }
}
