/*
 * FrameLayout whose canScroll answers come entirely from a pluggable ScrollIntercept; with none
 * set it reports that it cannot scroll either way.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class ScrollInterceptFrameLayout extends FrameLayout {
    public ScrollIntercept scrollIntercept;

    public ScrollInterceptFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean canScrollHorizontally(int i) {
        return this.scrollIntercept != null && this.scrollIntercept.interceptHorizontal(i);
    }

    @Override
    public final boolean canScrollVertically(int i) {
        return this.scrollIntercept != null && this.scrollIntercept.interceptVertical(i);
    }

    public final ScrollIntercept getScrollIntercept() {
        return this.scrollIntercept;
    }

    public final void setScrollIntercept(ScrollIntercept scrollIntercept) {
        this.scrollIntercept = scrollIntercept;
    }
}
