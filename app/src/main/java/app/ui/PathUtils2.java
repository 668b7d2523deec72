package app.ui;

import android.graphics.Path;

public final class PathUtils2 {
    /**
     * Fills path, or a new one, with a width×height rectangle at the origin, and only the right
     * corners curve. Radii clamp to 0..half the side: height 20 with radius 30 gives 10.
     */
    public static final Path buildRoundedPath(Path path, float width, float height, float radiusX, float radiusY) {
        if (path != null) {
            path.reset();
        } else {
            path = new Path();
        }
        float f5 = 0;
        float f6 = width - f5;
        float f7 = height - f5;
        float max = Math.max(0.0f, radiusX);
        float max2 = Math.max(0.0f, radiusY);
        float f8 = f6 / 2;
        if (max > f8) {
            max = f8;
        }
        float f9 = f7 / 2;
        if (max2 > f9) {
            max2 = f9;
        }
        float f10 = f6 - (2 * max);
        float f11 = f7 - (2 * max2);
        path.moveTo(width, f5 + max2);
        path.rQuadTo(f5, -max2, -max, -max2);
        path.rLineTo(-f10, 0.0f);
        path.rLineTo(-max, 0.0f);
        path.rLineTo(f5, max2);
        path.rLineTo(f5, f11);
        path.rLineTo(f5, max2);
        path.rLineTo(max, 0.0f);
        path.rLineTo(f10, 0.0f);
        path.rQuadTo(max, 0.0f, max, -max2);
        path.rLineTo(0.0f, -f11);
        path.close();
        return path;
    }
}
