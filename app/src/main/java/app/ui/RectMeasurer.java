package app.ui;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowMetrics;

import androidx.core.view.WindowInsetsCompat;

/** Measures an activity's current window: its bounds and insets. */
public final class RectMeasurer {
    public static final RectMeasurer INSTANCE = new RectMeasurer();

    private RectMeasurer() {
    }

    public static WindowMetricsInfo computeWindowMetrics(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            return new WindowMetricsInfo(metrics.getBounds(),
                    WindowInsetsCompat.toWindowInsetsCompat(metrics.getWindowInsets()));
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        WindowInsetsCompat insets = activity.getWindow() != null
                ? androidx.core.view.ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView())
                : null;
        return new WindowMetricsInfo(new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels),
                insets != null ? insets : new WindowInsetsCompat.Builder().build());
    }

    public static WindowMetricsInfo forActivity(Activity activity) {
        return computeWindowMetrics(activity);
    }
}
