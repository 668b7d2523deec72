package app.ui;

import android.content.res.Resources;

/**
 * Density-independent pixels to pixels, by the screen's density.
 */
public final class DensityUtils9 {
    private DensityUtils9() {
    }

    public static float dp(double dp) {
        return (float) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Rounded to the nearest pixel. */
    public static int dpToPx(double dp) {
        return Math.round(dp(dp));
    }
}
