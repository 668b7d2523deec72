/*
 * Insets listener with no shared instance that sets a view's bottom padding to the bottom of inset
 * type 2 and returns the insets unchanged.
 */
package app.ui;

import android.view.View;

public final class PaddingInsetListener implements InsetsListener3 {

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(2);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insetsValues.bottom);
        return windowInsets;
    }
}
