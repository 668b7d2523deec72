/*
 * Keeps a view's bottom padding equal to a fixed base plus the current bottom inset, and leaves
 * the left, top and right padding as they are.
 */
package app.ui;

import android.view.View;

public final class BottomInsetsListener implements InsetsListener {
    
    public final int bottomPadding;

    public BottomInsetsListener(int bottomPadding) {
        this.bottomPadding = bottomPadding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, final WindowInsetsCompat insets) {

        int navigationInsets = insets.getInsets(2).bottom;

        int paddingLeft = v.getPaddingLeft();
        int paddingTop = v.getPaddingTop();
        int paddingRight = v.getPaddingRight();
        int paddingSum = bottomPadding + navigationInsets;

        // The base is added fresh each time, not to the current padding, so repeated inset
        // dispatches never accumulate. For example, base 16 with inset 48 gives 64 on every pass.
        v.setPadding(paddingLeft, paddingTop, paddingRight, paddingSum);
        return insets;
    }
}
