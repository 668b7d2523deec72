/*
 * Converts pixels to dp by dividing by densityDpi/160 and truncating, so 100 px at 480 dpi gives
 * 33.
 */
package app.ui;

import android.content.Context;

public final class DimenConverter {
    public static final int DEFAULT_VALUE = 0;

    public static int pxToDp(int i, Context context) {
        return (int) (((float) i) / (((float) context.getResources().getDisplayMetrics().densityDpi) / 160.0f));
    }
}
