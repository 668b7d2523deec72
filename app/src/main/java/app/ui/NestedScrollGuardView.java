/*
 * Nested scroll view, with over-scroll turned off, that keeps upward scrolling to itself while it
 * still has room. Both dispatchNestedPreScroll overloads skip the nested-scroll parent in that
 * case and otherwise defer to NestedScrollView.
 */
package app.ui;


import androidx.core.widget.NestedScrollView;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class NestedScrollGuardView extends NestedScrollView {
    public NestedScrollGuardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Turns off the over-scroll effect.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        // A negative dy scrolls toward the top, so with dy = -20 and scrollY above 0 this returns
        // false and the parent pre-consumes nothing.
        if (dy < 0 && canScrollVertically(dy)) {
            return false;
        }
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        if (dy < 0 && canScrollVertically(dy)) {
            return false;
        }
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }
}
