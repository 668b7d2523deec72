/*
 * Window-insets listener that sets a view's padding to a fixed base plus the current insets.
 */
package app.ui;

import android.view.View;

public final class InsetPaddingListenerB implements InsetsListener3 {
    /**
     * The base is fixed at construction, so repeated inset passes do not stack; for example,
     * bottom 8 with inset 32 gives 40 on every pass.
     */
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public InsetPaddingListenerB(int p0, int p1, int p2, int p3) {
        this.paddingLeft = p0;
        this.paddingTop = p1;
        this.paddingRight = p2;
        this.paddingBottom = p3;
    }

    // Adds the left, right and bottom insets to the base padding; the top stays fixed.
    @Override
    public WindowInsetsState onApplyWindowInsets(View v, WindowInsetsState insets) {
        InsetsValues values = insets.getInsets(7);
        v.setPadding(this.paddingLeft + values.left, this.paddingTop, this.paddingRight + values.right, this.paddingBottom + values.bottom);
        return insets;
    }
}
