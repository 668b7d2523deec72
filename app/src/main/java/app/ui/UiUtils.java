package app.ui;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

/**
 * Colors and sizes for views: a color resource of the app, a theme's color, dp to pixels.
 */
public final class UiUtils {
    private UiUtils() {
    }

    public static int getColorResource(int colorRes) {
        return ContextCompat.getColor(AppContextHolder.getAppContext(), colorRes);
    }

    public static int getThemedColor(int attr, Context context) {
        return ResourceUtils4.getThemedColor(attr, context);
    }

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
