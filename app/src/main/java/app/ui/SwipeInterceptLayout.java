/*
 * FrameLayout that watches touches on their way to its children and reports swipe start, tap and
 * swipe end to a SwipeGestureCallback set through setListener. onInterceptTouchEvent does its own
 * handling only when a listener is set and that listener's canIntercept returns true; otherwise it
 * defers to FrameLayout. The down position, the slop threshold and the moved flag are kept between
 * events. The down event must therefore arrive first, so that later move and up events are
 * measured against it.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public final class SwipeInterceptLayout extends FrameLayout {
    public float downX;
    public SwipeGestureCallback listener;
    public int touchSlop;
    public boolean moved;

    public SwipeInterceptLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // This slop is used until the first handled ACTION_DOWN replaces it with the device's
        // scaled touch slop.
        touchSlop = 80;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        SwipeGestureCallback callback = listener;
        if (callback == null || !callback.canIntercept()) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        if (motionEvent != null) {
            Integer action = motionEvent.getAction();
            if (action != null) {
                int actionValue = action.intValue();
                if (actionValue == MotionEvent.ACTION_DOWN) {
                    touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                    downX = motionEvent.getX();
                    motionEvent.getY();
                    moved = false;
                    SwipeGestureCallback callback2 = listener;
                    if (callback2 != null) {
                        callback2.onSwipeStart();
                    }
                } else if (actionValue == MotionEvent.ACTION_MOVE) {
                    float currentX = motionEvent.getX();
                    // Only horizontal travel is measured. For example, a down at x=100 and a move
                    // to x=130 with a slop of 24 gives a distance of 30, which meets the slop.
                    if (Math.abs(downX - currentX) >= touchSlop) {
                        moved = false;
                    }
                } else if (actionValue == MotionEvent.ACTION_UP) {
                    // The returned flag is true only after ACTION_UP, so the up event is the one
                    // this layout takes from its children. Any later event that is not a down,
                    // move or up returns the flag unchanged.
                    moved = true;
                    float upX = motionEvent.getX();
                    // An up within the slop of the down point counts as a tap. onSwipeEnd is sent
                    // after it either way.
                    if (Math.abs(downX - upX) < touchSlop) {
                        SwipeGestureCallback callback2 = listener;
                        if (callback2 != null) {
                            callback2.onTap();
                        }
                    }
                    SwipeGestureCallback callback2 = listener;
                    if (callback2 != null) {
                        callback2.onSwipeEnd();
                    }
                }
            }
        }
        return moved;
    }

    public final void setListener(SwipeGestureCallback callback) {
        listener = callback;
    }
}
