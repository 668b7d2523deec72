package app.ui;

import android.view.View;

// Sets the view's bottom padding to the bottom inset of type mask 7 and passes the insets on.
public final class BottomInsetListener implements InsetsApplyListener {
    public static final BottomInsetListener INSTANCE = new BottomInsetListener();

    @Override
    public final InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets) {
        InsetsValues navValues = insets.getInsets(7);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), navValues.bottom);
        return insets;
    }
}
