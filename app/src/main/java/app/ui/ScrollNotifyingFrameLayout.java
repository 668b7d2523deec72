/*
 * A nested scroll view that passes every scroll-position change to the listeners in a public list,
 * after its base class has handled the change.
 */
package app.ui;


import androidx.core.widget.NestedScrollView;
import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public final class ScrollNotifyingFrameLayout extends NestedScrollView {
    /**
     * Listeners are registered by adding to this list; changing it from inside a callback would
     * throw ConcurrentModificationException in the loop below.
     */
    public final List<ScrollChangeListener> scrollListeners = new ArrayList<>();

    public ScrollNotifyingFrameLayout(android.content.Context context, android.util.AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScrollNotifyingFrameLayout(android.content.Context context, android.util.AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void onScrollChanged(int currentX, int currentY, int oldX, int oldY) {
        // The base call runs first, so listeners see the view already at its new offset and are
        // called in insertion order.
        super.onScrollChanged(currentX, currentY, oldX, oldY);
        for (ScrollChangeListener listener : scrollListeners) {
            listener.onScrollChanged(currentX, currentY, oldX, oldY);
        }
    }
}
