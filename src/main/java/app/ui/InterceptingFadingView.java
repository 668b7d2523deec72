/*
 * A CellListView that asks its parent not to intercept on every move event and fades only its
 * trailing edge: the right edge in left-to-right layouts and the left edge in right-to-left ones.
 * Its onInterceptTouchEvent override only defers to the superclass. A RecyclerScrollAttachListener
 * is added when it is built.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class InterceptingFadingView extends CellListView {
    public InterceptingFadingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public InterceptingFadingView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 2 is ACTION_MOVE, so only moves change the parent's interception flag; down and
        // up pass through untouched.
        if (motionEvent.getAction() == 2) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        // Direction 1 is View.LAYOUT_DIRECTION_RTL; the left edge is at full strength 1.0 only in
        // that case.
        if (getLayoutDirection() == 1) {
            return 1.0f;
        }
        return 0.0f;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        if (getLayoutDirection() == 1) {
            return 0.0f;
        }
        return 1.0f;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return super.onInterceptTouchEvent(motionEvent);
    }
}
