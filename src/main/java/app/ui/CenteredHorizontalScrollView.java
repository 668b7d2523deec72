/*
 * Horizontal scroll view that can smoothly center a child and forwards scroll changes to a
 * ScrollChangeCallback through ScrollChangeAdapter.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import java.util.Objects;

public class CenteredHorizontalScrollView extends HorizontalScrollView {
    public static final int INITIAL_OFFSET = 0;

    public CenteredHorizontalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // 2 is View.OVER_SCROLL_NEVER, so no overscroll effect is drawn.
        setOverScrollMode(2);
    }

    public final void scrollToCenter(View view) {
        // A width of 0 means this view has not been laid out, so centering is deferred to a global
        // layout callback instead of being computed against a zero width.
        if (getWidth() == 0) {
            ViewUtils5.addGlobalLayoutListener(view.getViewTreeObserver(), new GlobalLayoutCallback(this, view, 0));
            return;
        }
        // Aligns the child's midpoint with this view's midpoint: a child spanning 300 to 500 in a
        // view 200 wide gives x = 400 - 100 = 300.
        smoothScrollTo(((view.getLeft() + view.getRight()) / 2) - (getWidth() / 2), 0);
    }

    @Override
    public final void onScrollChanged(int i, int i2, int i3, int i4) {
        super.onScrollChanged(i, i2, i3, i4);
    }

    public void setupScrollListenerWithApiCheck(ScrollChangeCallback callback) {
        // A null callback throws NullPointerException here; the callback must be a
        // ScrollCallbackImpl, since the adapter casts it on every scroll change.
        Objects.requireNonNull(callback);
        super.setOnScrollChangeListener(new ScrollChangeAdapter(callback));
    }
}
