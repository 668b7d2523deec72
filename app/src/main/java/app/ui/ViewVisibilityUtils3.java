package app.ui;

import android.view.View;

public final class ViewVisibilityUtils3 {
    /** Hides the view and frees its space; a null view is left alone. */
    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
