package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import X._0eaB;

public final class CenterSmoothScroller9 extends _0eaB {
    public CenterSmoothScroller9(Context context) {
        super(context);
    }

    // Aligns the center of the target view with the center of the parent
    @Override
    public int LJIIIIZZ(int i, int i2, int i3, int i4, int i5) {
        // Example: a view spanning 100–200 in a parent spanning 0–600 gives 300 - 150 = 150.
        return ((i3 + ((i4 - i3) / 2)) - (i + ((i2 - i) / 2)));
    }

    @Override
    public float LJIIJJI(DisplayMetrics displayMetrics) {
        // At 400 dpi this returns 0.5.
        return 200.0f / displayMetrics.densityDpi;
    }
}
