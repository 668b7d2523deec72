/*
 * Pads a view by the left, top and right values of the type-7 insets, sets its bottom padding to
 * zero, and returns the insets unchanged.
 */
package app.ui;

import android.view.View;

public final class LeftTopRightInsetsListener implements InsetsApplyListener {
    public static final LeftTopRightInsetsListener INSTANCE = new LeftTopRightInsetsListener();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insets = windowInsets.getInsets(7);
        view.setPadding(insets.left, insets.top, insets.right, 0);
        return windowInsets;
    }
}
