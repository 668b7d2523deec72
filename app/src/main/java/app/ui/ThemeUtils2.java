/*
 * Resolves a theme colour attribute to a colour int, returning 0 when the theme lacks it;
 * getColorAttr only delegates.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads a colour attribute from the context's theme.
 */
public final class ThemeUtils2 {
    public static int resolveColor(int attr, Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        // A colour resource reference is looked up by id; otherwise data holds the literal colour.
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }

    public static int getColorAttr(int attr, Context context) {
        return resolveColor(attr, context);
    }
}
