/*
 * Watches touches on their way to its children and reports a vertical swipe to one listener when
 * the finger lifts more than 80 pixels below or above where it went down. The down y is stored
 * without intercepting, so children still receive the gesture; only a qualifying up is
 * intercepted.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwipeGestureLayout extends ConstraintLayout {
    public float touchDownY;
    public SwipeGestureListener2 gestureListener;

    public SwipeGestureLayout() {
        super(null);
        throw null;
    }

    public SwipeGestureLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final SwipeGestureListener2 getGestureListener() {
        return this.gestureListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event != null) {
            Integer actionMasked = Integer.valueOf(event.getActionMasked());
            if (actionMasked == null) {
                return false;
            }
            int action = actionMasked.intValue();
            if (action == MotionEvent.ACTION_DOWN) {
                this.touchDownY = event.getY();
                return false;
            }
            // Example with a down at y 100: an up at 200 reports a swipe down, an up at 10 reports
            // a swipe up, and an up at 180, exactly 80 away, passes to the children.
            if (action == MotionEvent.ACTION_UP && Math.abs(event.getY() - this.touchDownY) > 80.0f) {
                SwipeGestureListener2 listener = this.gestureListener;
                if (listener != null) {
                    if (event.getY() > this.touchDownY) {
                        listener.onSwipeDown();
                    } else {
                        listener.onSwipeUp();
                    }
                }
                // Intercepted even when no listener is set; under the ViewGroup contract the child
                // then receives a cancel instead of this up.
                return true;
            }
        }
        return false;
    }

    public final void setGestureListener(SwipeGestureListener2 listener) {
        this.gestureListener = listener;
    }
}
