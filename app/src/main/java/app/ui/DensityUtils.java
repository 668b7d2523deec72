package app.ui;

import android.content.Context;

public final class DensityUtils {
    public static float dpToPx(float f, Context context) {
        // Adds 0.5 so a later cast to int rounds: 10dp at density 2.75 gives 28.0, which becomes
        // 28.
        return (f * context.getResources().getDisplayMetrics().density) + 0.5f;
    }
}
