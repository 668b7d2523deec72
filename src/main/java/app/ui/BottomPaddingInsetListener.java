package app.ui;

import android.view.View;

public final class BottomPaddingInsetListener implements InsetsListener3 {
    public static final BottomPaddingInsetListener INSTANCE = new BottomPaddingInsetListener();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(7);
        // Replaces the existing bottom padding with the inset, so repeated calls do not
        // stack another inset.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insetsValues.bottom);
        return windowInsets;
    }
}
