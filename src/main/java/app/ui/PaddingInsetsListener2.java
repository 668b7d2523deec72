/*
 * Sets a view's padding from the insets of type mask 7, then returns CONSUMED instead of the given
 * insets.
 */
package app.ui;

import android.view.View;

public final class PaddingInsetsListener2 implements InsetsListener3 {

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        InsetsValues values = insets.getInsets(7);
        view.setPadding(values.left, values.top, values.right, values.bottom);
        return WindowInsetsState.CONSUMED;
    }
}
