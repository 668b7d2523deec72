/*
 * A FrameLayout that asks its parent not to intercept the touch events of each gesture that starts
 * on it, then dispatches every event as usual.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class NoInterceptFrameLayout extends FrameLayout {
    public NoInterceptFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN sends the request, because a ViewGroup resets that flag when each new
        // gesture begins.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }
}
