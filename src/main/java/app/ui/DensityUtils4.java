/*
 * Converts dp to pixels using the system density, either as an exact float or rounded to an int by
 * adding 0.5 and truncating. It also resolves a color resource.
 */
package app.ui;

import android.content.res.Resources;

public final class DensityUtils4 {

    public static final float dpToPx(float f) {
        return Resources.getSystem().getDisplayMetrics().density * f;
    }

    public static final int dpToPxInt(int i) {
        return (int) ((Resources.getSystem().getDisplayMetrics().density * i) + 0.5f);
    }

    public static final int colorFromRes(int i) {
        return ColorResolver2.resolve(AppResources.INSTANCE, i);
    }
}
