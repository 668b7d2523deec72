/*
 * Sets a view's padding from the insets of type mask 7 and returns the same insets object it was
 * given.
 */
package app.ui;

import android.view.View;

public final class PaddingInsetsKeeper implements InsetsListener3 {

    public static final PaddingInsetsKeeper INSTANCE = new PaddingInsetsKeeper();

    @Override
    public final WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState insets) {
        InsetsValues values = insets.getInsets(7);
        view.setPadding(values.left, values.top, values.right, values.bottom);
        return insets;
    }
}
