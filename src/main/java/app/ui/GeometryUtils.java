package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Matrix is shared by all callers and reset on every rotatePoint call.
 */
public final class GeometryUtils {
    public static final GeometryUtils INSTANCE = new GeometryUtils();

    public static final Map<String, Typeface> typefaceCache = new ConcurrentHashMap<String, Typeface>();

    public static final Matrix matrix = new Matrix();

    /**
     * Returns null if either argument is null.
     */
    public static PointF transformPoint(TransformState state, RotatedBounds bounds) {
        if (state == null) {
            return null;
        }
        if (bounds == null) {
            return null;
        }
        PointF center = state.center;
        // Center coordinates in -1..1 map onto the bounds, with y pointing up. Center (1, 1) on
        // bounds centered at (100, 200), 400 wide and 300 tall, gives (300, 50) before rotation.
        float transformedX = bounds.centerX + (center.x / 2) * bounds.width;
        float transformedY = bounds.centerY - (center.y / 2) * bounds.height;
        return rotatePoint(transformedX, transformedY, bounds.rotation, bounds.centerX, bounds.centerY);
    }

    /**
     * Rotates by degrees about (cx, cy). Rotating (10, 0) by 90 about (0, 0) gives (0, 10).
     */
    public static PointF rotatePoint(float sx, float sy, float degrees, float cx, float cy) {
        matrix.reset();
        matrix.setRotate(degrees, cx, cy);
        float[] pts = {sx, sy};
        matrix.mapPoints(pts);
        return new PointF(pts[0], pts[1]);
    }
}
