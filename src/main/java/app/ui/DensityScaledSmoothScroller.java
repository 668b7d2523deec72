/*
 * Smooth scroller that overrides two hooks of its base: one returns a value that scales inversely
 * with screen density, and the other always returns -1.
 */
package app.ui;

import X._0eaB;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityScaledSmoothScroller extends _0eaB {
    public DensityScaledSmoothScroller(final Context context) {
        super(context);
    }

    @Override
    public final float LJIIJJI(final DisplayMetrics metrics) {
        if(metrics != null) {
            // At 400 dpi this gives 200 / 400 = 0.5, and at 160 dpi it gives 1.25.
            return 200f / ((float)metrics.densityDpi);
        }

        return 25f / ((float)metrics.densityDpi);
    }

    @Override
    public final int LJIILL() {
        return -1;
    }
}
