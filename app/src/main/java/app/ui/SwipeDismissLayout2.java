/*
 * FrameLayout that watches touches on their way to its children and reports swipe start, tap and
 * swipe end to a SwipeListener. It tracks a gesture only while a listener is set and its
 * canIntercept returns true; otherwise the default interception applies. ACTION_DOWN records the X
 * position and starts the swipe. ACTION_UP reports a tap if the finger moved less than the touch
 * slop horizontally, then ends the swipe. The method returns the intercepted flag, and only
 * ACTION_UP sets that flag to true.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public final class SwipeDismissLayout2 extends FrameLayout {
    public SwipeListener listener;
    /**
     * Default slop in pixels; each ACTION_DOWN replaces it with the system's scaled touch slop.
     */
    public int touchSlop = 80;
    public float downX;
    public boolean intercepted;

    public SwipeDismissLayout2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        SwipeListener swipeListener = this.listener;
        if (swipeListener == null || !swipeListener.canIntercept()) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            this.downX = motionEvent.getX();
            motionEvent.getY();
            this.intercepted = false;
            SwipeListener swipeListener2 = this.listener;
            if (swipeListener2 != null) {
                swipeListener2.onSwipeStart();
            }
        } else if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            if (Math.abs(this.downX - motionEvent.getX()) >= this.touchSlop) {
                this.intercepted = false;
            }
        } else if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.intercepted = true;
            // Example: down at X 100 and up at X 130 with a slop of 40 gives 30 < 40, so onTap
            // fires before onSwipeEnd; an up at X 150 skips the tap.
            if (Math.abs(this.downX - motionEvent.getX()) < this.touchSlop) {
                SwipeListener swipeListener3 = this.listener;
                if (swipeListener3 != null) {
                    swipeListener3.onTap();
                }
            }
            SwipeListener swipeListener4 = this.listener;
            if (swipeListener4 != null) {
                swipeListener4.onSwipeEnd();
            }
        }
        return this.intercepted;
    }

    public final void setListener(SwipeListener swipeListener) {
        this.listener = swipeListener;
    }
}
