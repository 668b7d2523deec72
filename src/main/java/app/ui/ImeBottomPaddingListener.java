/*
 * Insets listener, shared as INSTANCE, that replaces a view's bottom padding with the bottom of
 * inset type 2 and keeps the other sides.
 */
package app.ui;

import android.view.View;

public final class ImeBottomPaddingListener implements InsetsListener3 {
    public static final ImeBottomPaddingListener INSTANCE = new ImeBottomPaddingListener();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(2);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insetsValues.bottom);
        return windowInsets;
    }
}
