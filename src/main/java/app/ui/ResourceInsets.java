/*
 * Resolves a theme attribute to an int through a resolving context, built with true for the top
 * value and false for the bottom. A result of -1 means the attribute did not resolve.
 */
package app.ui;

import android.content.Context;

public final class ResourceInsets {

    public static int getTopInset(Context context, int attr) {
        Integer inset = TypedArrayUtilsKt.resolveAttribute(attr, ContextExtKt.getResolvingContext(context, true));
        if (inset != null) {
            return inset;
        }
        return -1;
    }

    public static int getBottomInset(Context context, int attr) {
        Integer inset = TypedArrayUtilsKt.resolveAttribute(attr, ContextExtKt.getResolvingContext(context, false));
        if (inset != null) {
            return inset;
        }
        return -1;
    }
}
