/*
 * Insets listener, shared as INSTANCE, that sets a view's bottom padding to the bottom of inset
 * type 2, keeps the other three sides and returns the insets unchanged.
 */
package app.ui;

import android.view.View;

public final class BottomInsetPaddingListener implements InsetsListener3 {
    public static final BottomInsetPaddingListener INSTANCE = new BottomInsetPaddingListener();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(2);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insetsValues.bottom);
        return windowInsets;
    }
}
