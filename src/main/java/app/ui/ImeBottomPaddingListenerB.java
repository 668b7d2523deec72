/*
 * Insets listener, shared as INSTANCE, that puts the bottom of inset type 2 into a view's bottom
 * padding and returns the insets unchanged.
 */
package app.ui;

import android.view.View;

public final class ImeBottomPaddingListenerB implements InsetsListener3 {
    public static final ImeBottomPaddingListenerB INSTANCE = new ImeBottomPaddingListenerB();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(2);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insetsValues.bottom);
        return windowInsets;
    }
}
