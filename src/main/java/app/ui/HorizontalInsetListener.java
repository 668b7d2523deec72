/*
 * Pads a view by the left, right and bottom insets read with argument 7, sets the top padding to
 * zero and returns the insets unchanged.
 */
package app.ui;

import android.view.View;

public final class HorizontalInsetListener implements InsetsListener3 {
    public static final HorizontalInsetListener INSTANCE = new HorizontalInsetListener();

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(7);
        view.setPadding(insetsValues.left, 0, insetsValues.right, insetsValues.bottom);
        return windowInsets;
    }
}
