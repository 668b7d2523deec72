/*
 * Pads a view on the right by the right value of the type-7 insets, sets its other padding to
 * zero, and returns the insets unchanged.
 */
package app.ui;

import android.view.View;

public final class RightInsetsListener implements InsetsApplyListener {
    public static final RightInsetsListener INSTANCE = new RightInsetsListener();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        view.setPadding(0, 0, windowInsets.getInsets(7).right, 0);
        return windowInsets;
    }
}
