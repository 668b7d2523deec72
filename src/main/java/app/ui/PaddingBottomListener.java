/*
 * Keeps the bottom padding of a TapDismissLayout equal to the height of the observed view plus
 * extraPadding, updating it each time that view is laid out.
 */
package app.ui;

import android.view.View;

public final class PaddingBottomListener implements View.OnLayoutChangeListener {

    public final TapDismissLayout tapDismissLayout;
    public final int extraPadding;

    public PaddingBottomListener(int extraPadding, TapDismissLayout tapDismissLayout) {
        this.extraPadding = extraPadding;
        this.tapDismissLayout = tapDismissLayout;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // For example, a view 120 pixels tall with extraPadding 16 needs a bottom padding of 136.
        int addedHeight = (bottom - top) + this.extraPadding;
        // Setting padding only when it differs avoids requesting a new layout on every layout
        // pass.
        if (this.tapDismissLayout.getPaddingBottom() != addedHeight) {
            this.tapDismissLayout.setPadding(this.tapDismissLayout.getPaddingLeft(), this.tapDismissLayout.getPaddingTop(), this.tapDismissLayout.getPaddingRight(), addedHeight);
        }
    }
}
