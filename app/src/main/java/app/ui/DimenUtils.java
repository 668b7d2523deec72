package app.ui;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Both helpers scale dip values by the system display metrics.
 */
public final class DimenUtils {
    public static final float dpToPx(float f) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, Resources.getSystem().getDisplayMetrics());
    }

    public static final int dpToPxInt(int i) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) i, Resources.getSystem().getDisplayMetrics());
    }
}
