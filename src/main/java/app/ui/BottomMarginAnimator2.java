/*
 * Starts a bottom-margin animation built by ViewAnimationUtils3, but only when the current margin
 * lies on the side the flag expects: negative for a title expand or collapse, zero or positive
 * otherwise.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class BottomMarginAnimator2 implements MarginAnimatable {

    public static final void animateBottomMargin(View view, int animatableHeight, int containerHeight,
                                                 boolean isTitleExpandOrCollapse) {
        if (view == null) return;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Assumes the view's layout params are FrameLayout params; any other type makes this cast
        // throw ClassCastException.
        int currentMargin = ((FrameLayout.LayoutParams) layoutParams).bottomMargin;
        if (isTitleExpandOrCollapse) {
            // Example: a margin of -80 with the flag set animates, while a margin of 0 with the
            // flag set returns without change.
            if (currentMargin >= 0) return;
            ViewAnimationUtils3.createMarginAnimator(view, currentMargin, animatableHeight, containerHeight).start();
        } else {
            if (currentMargin < 0) return;
            ViewAnimationUtils3.createMarginAnimator(view, currentMargin, animatableHeight, containerHeight).start();
        }
    }
}
