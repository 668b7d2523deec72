package app.ui;

import android.content.res.Resources;

/** Converts dp to whole pixels at the screen's density, under the names that the files call. */
public final class DensityUtils5 {
    private DensityUtils5() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int toPx(float dp) {
        return dpToPx(dp);
    }
}
