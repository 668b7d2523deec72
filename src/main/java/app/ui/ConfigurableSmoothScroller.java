/*
 * Uses the same center offset as the other _0eaB subclasses, but lets each instance replace the
 * LJIIJJI value through customDistance.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import X._0eaB;

public final class ConfigurableSmoothScroller extends _0eaB {
    /**
     * Starts at 0.0f, which selects the density fallback; only positive values are returned as
     * they are.
     */
    public float customDistance;

    public ConfigurableSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int LJIIIIZZ(int i, int i2, int i3, int i4, int i5) {
        return (i3 + ((i4 - i3) / 2)) - (i + ((i2 - i) / 2));
    }

    @Override
    public final float LJIIJJI(DisplayMetrics displayMetrics) {
        float f = this.customDistance;
        if (f > 0.0f) {
            return f;
        }
        // Example: at 400 dpi the fallback is 25 / 400 = 0.0625; NaN also falls through to here.
        return 25.0f / displayMetrics.densityDpi;
    }
}
