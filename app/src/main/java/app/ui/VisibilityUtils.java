package app.ui;

import android.view.View;

/**
 * Sets a view's visibility; a null view is left alone. The forms that give the visibility first
 * take the view second.
 */
public final class VisibilityUtils {
    private VisibilityUtils() {
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    public static void setVisibility(int visibility, View view) {
        setVisibility(view, visibility);
    }

    public static void applyVisibility(int visibility, View view) {
        setVisibility(view, visibility);
    }

    public static void show(int visibility, View view) {
        setVisibility(view, visibility);
    }

    public static void setViewVisibility(View view, int visibility) {
        setVisibility(view, visibility);
    }

    public static void setIconVisibility(View view, int visibility) {
        setVisibility(view, visibility);
    }

    public static void setAnimationViewVisibility(View view, int visibility) {
        setVisibility(view, visibility);
    }

    public static void visible(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void showView(View view) {
        setVisibility(view, View.VISIBLE);
    }

    public static void gone(View view) {
        setVisibility(view, View.GONE);
    }

    public static void hide(View view) {
        setVisibility(view, View.GONE);
    }

    public static void hideView(View view) {
        setVisibility(view, View.GONE);
    }

    public static void invisible(View view) {
        setVisibility(view, View.INVISIBLE);
    }

    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
