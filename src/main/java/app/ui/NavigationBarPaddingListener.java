/*
 * Insets listener, shared as INSTANCE, that sets a view's bottom padding to the bottom of inset
 * type 2, leaves left, top and right as they are and returns the insets.
 */
package app.ui;

import android.view.View;

public final class NavigationBarPaddingListener implements InsetsListener3 {
    public static final NavigationBarPaddingListener INSTANCE = new NavigationBarPaddingListener();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(2);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insetsValues.bottom);
        return windowInsets;
    }
}
