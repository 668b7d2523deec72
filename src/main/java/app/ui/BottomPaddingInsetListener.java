package app.ui;

import android.view.View;

public final class BottomPaddingInsetListener implements InsetsListener3 {
    public static final BottomPaddingInsetListener INSTANCE = new BottomPaddingInsetListener();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(7);
        // Adds the inset to the existing bottom padding instead of replacing it, so each call
        // stacks another inset.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insetsValues.bottom + view.getPaddingBottom());
        return windowInsets;
    }
}
