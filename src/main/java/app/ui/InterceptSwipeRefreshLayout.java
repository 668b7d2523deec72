/*
 * Swipe-refresh layout whose gesture handling is switched on and off by a TouchInterceptor2
 * callback. Touch interception and touch handling both return false, which leaves the event to
 * child views, unless a callback has been set with setCallBack and its canInterceptTouch returns
 * true. Only then does the stock SwipeRefreshLayout logic run, so the callback is asked again on
 * every event.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class InterceptSwipeRefreshLayout extends SwipeRefreshLayout {
    public TouchInterceptor2 touchInterceptor;
    public View interceptView;

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        TouchInterceptor2 touchInterceptor2 = this.touchInterceptor;
        // A null callback counts as a refusal, so the layout never starts a pull until setCallBack
        // has been called.
        if (touchInterceptor2 == null || !touchInterceptor2.canInterceptTouch()) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        TouchInterceptor2 touchInterceptor2 = this.touchInterceptor;
        // This repeats the interception check, so a gesture that becomes disallowed midway stops
        // reaching the refresh logic on the next event.
        if (touchInterceptor2 == null || !touchInterceptor2.canInterceptTouch()) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public final void setCallBack(TouchInterceptor2 touchInterceptor2) {
        this.touchInterceptor = touchInterceptor2;
    }

    public InterceptSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
