/*
 * Smooth scroller that moves a view so its midpoint lines up with the midpoint of its box, at a
 * speed scaled by screen density.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

public final class CenterOffsetLayoutHelper extends SmoothScrollerBase {
    public final int centerOffset;

    @Override
    public float getDensityScale(DisplayMetrics displayMetrics) {
        // The value falls as densityDpi rises, so denser screens get a smaller value per pixel.
        return 25.0f / displayMetrics.densityDpi;
    }

    public CenterOffsetLayoutHelper(Context context) {
        super(context);
        this.centerOffset = 0;
    }

    @Override
    public int getCenterOffset(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Example: box 0..100 and view 200..240 give 50 - 220 - 0 = -170; integer division rounds
        // odd sizes toward zero.
        return (boxStart + ((boxEnd - boxStart) / 2)) - (viewStart + ((viewEnd - viewStart) / 2)) - this.centerOffset;
    }
}
