package app.ui;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DensityUtils10 {
    public static final float dpToPx(int dp) {
        // Read with system metrics. For example, 10 dp at
        // density 2.0 gives 20 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp, Resources.getSystem().getDisplayMetrics());
    }
}
