package app.ui;

import android.content.Context;
import android.util.TypedValue;

/**
 * The application's context for views and texts that have none of their own, with its strings and
 * theme colors.
 */
public final class ViewHelper3 {
    public static final Context appContext = AppContextHolder.getAppContext();

    private ViewHelper3() {
    }

    public static String getString(int resId) {
        return appContext.getString(resId);
    }

    /** The string resource's text; "" where the resource can't be read. */
    public static String getStringOrEmpty(int resId) {
        try {
            return appContext.getString(resId);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The color that the app's theme gives the attribute; 0 where it gives none. */
    public static int resolveThemeColor(int attr) {
        TypedValue value = new TypedValue();
        if (!appContext.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? appContext.getColor(value.resourceId) : value.data;
    }
}
