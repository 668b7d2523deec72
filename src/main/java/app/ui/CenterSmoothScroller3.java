/*
 * Overrides two _0eaB hooks: an offset between span centers and a constant scaled by screen
 * density.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import X._0eaB;

public final class CenterSmoothScroller3 extends _0eaB {
    public CenterSmoothScroller3(Context context) {
        super(context);
    }

    /**
     * Example: start span 0..100 and target 0..400 give 200 - 50 = 150; the halves use integer
     * division.
     */
    @Override
    public final int LJIIIIZZ(int i, int i2, int i3, int i4, int i5) {
        return (i3 + ((i4 - i3) / 2)) - (i + ((i2 - i) / 2));
    }

    /**
     * At 400 dpi this returns 200 / 400 = 0.5.
     */
    @Override
    public final float LJIIJJI(DisplayMetrics displayMetrics) {
        return 200.0f / displayMetrics.densityDpi;
    }
}
