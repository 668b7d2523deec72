package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

/** A view's visibility, and screen sizes and dp conversions for a context. */
public final class ViewVisibility4 {
    private ViewVisibility4() {
    }

    /** Sets view's visibility to visibility (View.VISIBLE, INVISIBLE or GONE) when it differs. */
    public static void setVisibility(int visibility, View view) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisibilityValue(int visibility, View view) {
        setVisibility(visibility, view);
    }

    public static void applyVisibility(int visibility, View view) {
        setVisibility(visibility, view);
    }

    public static float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float toPx(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static float dp2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The status bar's height from the framework's dimension, or 0 when it has none. */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
