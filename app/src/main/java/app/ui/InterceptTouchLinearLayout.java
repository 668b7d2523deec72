/*
 * A LinearLayout that stops its ancestors from taking over touch gestures it receives. Each
 * dispatched event asks the parent to disallow interception. onTouchEvent then sets the flag on
 * this layout for move events and clears it for up and cancel.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public final class InterceptTouchLinearLayout extends LinearLayout {

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // On a ViewGroup this request also travels up to the ancestors, so the flag is in place
        // before the first touch.
        requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Keep the parent from intercepting touches delivered to this layout
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Only up, move and cancel change the flag; down and any other action leave it as it is.
        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_CANCEL) {
                requestDisallowInterceptTouchEvent(false);
            }
        } else {
            // Gesture finished: allow interception again
            requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(event);
    }
}
