/*
 * Pads a view by the left, right and bottom insets read with argument 7, forces the top padding to
 * zero and passes the same insets on.
 */
package app.ui;

import android.view.View;

public final class HorizontalInsetListenerB implements InsetsListener3 {
    public static final HorizontalInsetListenerB INSTANCE = new HorizontalInsetListenerB();

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(7);
        view.setPadding(insetsValues.left, 0, insetsValues.right, insetsValues.bottom);
        return windowInsets;
    }
}
