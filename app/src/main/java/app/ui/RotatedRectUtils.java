package app.ui;

import android.graphics.RectF;

public final class RotatedRectUtils {
    // Rotates the point back around the rect's center by the given degrees before testing containment.
    public static boolean containsRotatedPoint(float x, float y, RectF rectF, float degrees) {
        // A zero angle skips the trigonometry.
        if (Math.abs(degrees) <= 0.0f) {
            return rectF.contains(x, y);
        }
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        double f4 = -degrees;
        float sin = (float) Math.sin(Math.toRadians(f4));
        float cos = (float) Math.cos(Math.toRadians(f4));
        // Example: 90 degrees about center (0,0) maps point (0,1) to (1,0) before the containment
        // test.
        return rectF.contains(centerX + ((x - centerX) * cos) - ((y - centerY) * sin), centerY + (cos * (y - centerY)) + (sin * (x - centerX)));
    }
}
