/*
 * FrameLayout that keeps every touch gesture to itself: it intercepts all events and, on finger
 * down, asks its parent not to intercept, so the whole gesture reaches its own onTouchEvent.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class InterceptTouchFrameLayout extends FrameLayout {
    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    public InterceptTouchFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The default dispatch is skipped, so child views never receive any touch event.
        return onTouchEvent(motionEvent);
    }
}
