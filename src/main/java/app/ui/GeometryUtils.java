/*
 * Static geometry helpers. transformPoint maps a TransformState's center, where values of -1 to 1
 * span the bounds, into view coordinates inside RotatedBounds and then rotates the result about
 * the bounds center through rotatePoint. The remaining methods handle degree-to-radian conversion,
 * a 4x4 determinant, a near-zero test, rounding to thousandths and 3-component vector arithmetic.
 * rotatePoint reuses the one shared Matrix and resets it on each call.
 */
package app.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GeometryUtils {
    public static final GeometryUtils INSTANCE = new GeometryUtils();

    public static final Map<String, Typeface> typefaceCache = new ConcurrentHashMap<String, Typeface>();

    /**
     * Scratch matrix for rotatePoint; reset and setRotate replace its whole state on each call.
     */
    public static final Matrix matrix = new Matrix();

    public static PointF transformPoint(TransformState state, RotatedBounds bounds) {
        // A null state or null bounds gives null instead of a point.
        if (state == null) {
            return null;
        }
        if (bounds == null) {
            return null;
        }
        PointF center = state.center;
        // Half of center times the size gives the offset, so 1 lands on an edge; y is subtracted
        // because screen y grows downward. Example: center (1, 1), bounds center (100, 200), size
        // 80x60 gives (140, 170) before rotation.
        float transformedX = bounds.centerX + (center.x / 2) * bounds.width;
        float transformedY = bounds.centerY - (center.y / 2) * bounds.height;
        return rotatePoint(transformedX, transformedY, bounds.rotation, bounds.centerX, bounds.centerY);
    }

    /**
     * Rotates (sx, sy) by degrees about (cx, cy) with the shared Matrix and returns a new PointF.
     */
    public static PointF rotatePoint(float sx, float sy, float degrees, float cx, float cy) {
        matrix.reset();
        matrix.setRotate(degrees, cx, cy);
        float[] pts = {sx, sy};
        matrix.mapPoints(pts);
        return new PointF(pts[0], pts[1]);
    }

    public static double toRadians(double degrees) {
        return degrees * Math.PI / 180.0;
    }

    /**
     * Reads 16 consecutive entries as a 4x4 matrix and sums the 24 signed products of its full
     * expansion; row or column order gives the same result because a transpose has the same
     * determinant. m0 holds entry 12 since m names the array.
     */
    public static double determinant4(double[] m) {
        double a = m[0], b = m[1], c = m[2], d = m[3];
        double e = m[4], f = m[5], g = m[6], h = m[7];
        double i = m[8], j = m[9], k = m[10], l = m[11];
        double m0 = m[12], n = m[13], o = m[14], p = m[15];
        return d*g*j*m0 - c*h*j*m0 - d*f*k*m0 + b*h*k*m0 +
               c*f*l*m0 - b*g*l*m0 - d*g*i*n + c*h*i*n +
               d*e*k*n - h*a*k*n - c*e*l*n + g*a*l*n +
               d*f*i*o - b*h*i*o - d*e*j*o + h*a*j*o +
               b*e*l*o - l*(a*f)*o - c*f*i*p + b*g*i*p +
               c*e*j*p - g*a*j*p - b*e*k*p + a*f*k*p;
    }

    public static boolean isNearZero(double value) {
        // NaN counts as not near zero.
        if (Double.isNaN(value)) {
            return false;
        }
        // Strict bound, so exactly 1e-5 is not near zero.
        return Math.abs(value) < 1.0E-5;
    }

    public static double roundToThousandth(double value) {
        // Scales, rounds and scales back: 2.34567 becomes round(2345.67) = 2346, then 2.346, give
        // or take binary rounding from multiplying by 0.001.
        return Math.round(value * 1000.0) * 0.001;
    }

    public static double[] scaleAdd(double[] a, double[] b, double scale) {
        // Returns a + scale * b using only the first three components of each array.
        return new double[]{a[0] * 1.0 + b[0] * scale, a[1] * 1.0 + b[1] * scale, a[2] * 1.0 + b[2] * scale};
    }

    public static double dot(double[] a, double[] b) {
        return a[0] * b[0] + a[1] * b[1] + a[2] * b[2];
    }

    public static double length(double[] v) {
        return Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]);
    }

    public static double[] normalize(double scale, double[] v) {
        // Divides by scale unless scale is within 1e-5 of zero, in which case v's own length is
        // used: scale 0 with v (3, 4, 0) gives (0.6, 0.8, 0). A zero-length v then divides by zero
        // and yields NaN or infinite components.
        double invScale = 1.0 / (isNearZero(scale) ? length(v) : scale);
        return new double[]{v[0] * invScale, v[1] * invScale, v[2] * invScale};
    }
}
