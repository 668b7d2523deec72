package app.ui;

import android.view.View;

/**
 * Sets a view's visibility (either argument order), skipping a null view and a view that already
 * has it.
 */
public final class ViewVisibilityHelper {
    private ViewVisibilityHelper() {
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisibility(int visibility, View view) {
        setVisibility(view, visibility);
    }

    public static void show(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void hide(View view) {
        setVisibility(view, View.GONE);
    }

    public static void setGone(View view) {
        hide(view);
    }
}
