/*
 * Converts dp to pixels with the system display density, rounding by adding 0.5 before truncating;
 * for example, 3 dp at density 1.5 gives 5 px.
 */
package app.ui;

import android.content.res.Resources;

public final class DpUtils {
    public static final int DEFAULT_VALUE = 0;

    public static int dpToPxInt(int dp) {
        return (int) ((getDensity() * dp) + 0.5f);
    }

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
