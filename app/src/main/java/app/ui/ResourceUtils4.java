package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.util.Locale;

/**
 * The application's resources: dp to pixels, colors and dimensions by id, a color from the
 * context's theme, and whether the locale lays out right to left.
 */
public final class ResourceUtils4 {
    private static Resources resources() {
        return ApplicationHolder.getApplication() != null ? ApplicationHolder.getApplication().getResources() : Resources.getSystem();
    }

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources().getDisplayMetrics());
    }

    public static float dpToPixels(float dp) {
        return dpToPx(dp);
    }

    public static int getColor(int resId) {
        return resources().getColor(resId, null);
    }

    public static float getDimension(int resId) {
        return resources().getDimension(resId);
    }

    /** The color that the theme attribute resolves to, 0 when the theme has none. */
    public static int getThemedColor(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }
}
