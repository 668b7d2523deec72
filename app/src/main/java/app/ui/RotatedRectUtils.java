package app.ui;

import android.graphics.RectF;

public final class RotatedRectUtils {
    // Rotates the point back around the rect's center by the given degrees before testing containment.
    public static boolean containsRotatedPoint(float f, float f2, RectF rectF, float f3) {
        // A zero angle skips the trigonometry.
        if (Math.abs(f3) <= 0.0f) {
            return rectF.contains(f, f2);
        }
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        double f4 = -f3;
        float sin = (float) Math.sin(Math.toRadians(f4));
        float cos = (float) Math.cos(Math.toRadians(f4));
        // Example: 90 degrees about center (0,0) maps point (0,1) to (1,0) before the containment
        // test.
        return rectF.contains(centerX + ((f - centerX) * cos) - ((f2 - centerY) * sin), centerY + (cos * (f2 - centerY)) + (sin * (f - centerX)));
    }
}
