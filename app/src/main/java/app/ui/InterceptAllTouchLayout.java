/*
 * A FrameLayout that takes over a gesture as soon as the finger moves: move events are taken from
 * the children, and every event that reaches this view is consumed.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class InterceptAllTouchLayout extends FrameLayout {

    public InterceptAllTouchLayout(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true on a move makes the framework send ACTION_CANCEL to the child, so taps
        // with no movement still reach the children.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE)
            return true;

        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        motionEvent.getActionMasked();

        // Returning true consumes every event, so none of them reaches the parent's onTouchEvent.
        return true;
    }
}
