/*
 * Insets listener that keeps a view's bottom margin at a fixed base plus the bottom inset of type
 * 2, relayouts the view and returns the insets unchanged.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class BottomMarginInsetsListener2 implements InsetsListener3 {
    public final int bottomMargin;

    @Override // X.InsetsListener3
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = windowInsetsCompat.getInsets(2).bottom;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof MarginLayoutParamsBase) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            // The margin is recomputed from the stored base, so base 8 with an inset of 0 resets
            // it to 8 when the inset disappears.
            params.bottomMargin = this.bottomMargin + i;
            view.requestLayout();
        }
        return windowInsetsCompat;
    }

    public BottomMarginInsetsListener2(int i) {
        this.bottomMargin = i;
    }
}
