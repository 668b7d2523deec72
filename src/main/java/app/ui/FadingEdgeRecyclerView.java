/*
 * A CellListView that asks its parent not to intercept on every move event, so a parent cannot
 * take over a drag once it is under way. It fades only its trailing edge: the right edge in
 * left-to-right layouts and the left edge in right-to-left ones. A RecyclerScrollAttachListener is
 * added when it is built.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class FadingEdgeRecyclerView extends CellListView {
    public FadingEdgeRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public FadingEdgeRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addOnAttachStateChangeListener(new RecyclerScrollAttachListener());
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 2 is ACTION_MOVE, so down, up and cancel events pass through without touching the
        // parent's interception flag.
        if (motionEvent.getAction() == 2) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public float getLeftFadingEdgeStrength() {
        // Direction 1 is View.LAYOUT_DIRECTION_RTL, and only then does the left edge get full
        // strength 1.0.
        if (getLayoutDirection() == 1) {
            return 1.0f;
        }
        return 0.0f;
    }

    @Override
    public float getRightFadingEdgeStrength() {
        // This mirrors the left-edge rule, so exactly one edge is at 1.0 in each direction.
        if (getLayoutDirection() == 1) {
            return 0.0f;
        }
        return 1.0f;
    }
}
