/*
 * Smooth scroller whose per-pixel scroll time depends on the type given at construction: types 0
 * and 1 derive it from screen density, and any other type keeps the inherited speed.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class DisplayMetricsScroller extends LinearSmoothScroller {

    // Selects the scroll speed profile.
    public final int type;

    public DisplayMetricsScroller(Context context, int i) {
        super(context);
        this.type = i;
    }

    public static final float slowSpeed(DisplayMetricsScroller scroller, DisplayMetrics displayMetrics) {
        // At 160 dpi this gives 1000/160 = 6.25 ms per pixel, over three times the fast profile.
        return 1000.0f / displayMetrics.densityDpi;
    }

    public static final float fastSpeed(DisplayMetricsScroller scroller, DisplayMetrics displayMetrics) {
        if (displayMetrics == null) {
            return 1.875f;
        }
        // The time per pixel shrinks as density grows; at 160 dpi it is 300/160 = 1.875, the same
        // value returned above when metrics are null.
        return 300.0f / displayMetrics.densityDpi;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.type) {
            case 0:
                return slowSpeed(this, displayMetrics);
            case 1:
                return fastSpeed(this, displayMetrics);
            default:
                return super.calculateSpeedPerPixel(displayMetrics);
        }
    }
}
