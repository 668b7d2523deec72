/*
 * Horizontal scroll view with overscroll effects turned off that smoothly scrolls so a given child
 * sits centered. When it has not been laid out yet, it posts a retry instead.
 */
package app.ui;

import Y.ARunnableS71S0200000_5;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class CenteredScrollView extends HorizontalScrollView {
    public CenteredScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public final void scrollToView(View view) {
        // A width of 0 means there is nothing to center against yet, so a runnable holding the
        // view and this scroller is posted 100 ms later.
        if (getWidth() == 0) {
            HandlerHook.viewPostDelay(this, new ARunnableS71S0200000_5(view, this, 15), 100L);
        } else {
            // This puts the child's center at the viewport's center: a child spanning 300 to 500
            // in a 400 px view scrolls to 400 - 200 = 200.
            smoothScrollTo((view.getLeft() + view.getRight()) / 2 - getWidth() / 2, 0);
        }
    }
}
