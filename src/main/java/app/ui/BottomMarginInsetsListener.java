/*
 * Insets listener that sets a view's bottom margin to a fixed base plus the current bottom inset
 * of type 2, requests layout after the change and passes the insets on unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class BottomMarginInsetsListener implements InsetsListener3 {
    public final int bottomMargin;

    @Override // X.InsetsListener3
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = windowInsetsCompat.getInsets(2).bottom;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof MarginLayoutParamsBase) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            // Example: base 16 and an inset of 48 give a margin of 64; the base is re-added on
            // each callback, so repeated calls do not accumulate.
            params.bottomMargin = this.bottomMargin + i;
            view.requestLayout();
        }
        return windowInsetsCompat;
    }

    public BottomMarginInsetsListener(int i) {
        this.bottomMargin = i;
    }
}
