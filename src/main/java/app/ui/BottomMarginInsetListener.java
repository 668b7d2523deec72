/*
 * Insets listener, shared as INSTANCE, that sets a view's bottom margin from the bottom of inset
 * type 7.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class BottomMarginInsetListener implements InsetsListener3 {
    public static final BottomMarginInsetListener INSTANCE = new BottomMarginInsetListener();

    @Override
    public final WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData windowInsets) {
        InsetsValues insetsValues = windowInsets.getInsets(7);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Views whose layout params carry no margins are left as they are.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            if (marginLayoutParams != null) {
                // The margin is set, not added to: a converted 27 of 54 px plus a 48 px inset
                // gives 102.
                marginLayoutParams.bottomMargin = ((int) DisplayUtils.dpToPxSystem(27.0f)) + insetsValues.bottom;
                ViewUtils5.applyLayoutParams(view, marginLayoutParams);
            }
        }
        return windowInsets;
    }
}
