/*
 * Shared touch listener that, while its view can scroll up or down, keeps the parent from
 * intercepting until ACTION_UP or ACTION_CANCEL.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollableTouchListener implements View.OnTouchListener {
    public static final ScrollableTouchListener INSTANCE = new ScrollableTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Keep the parent from stealing the gesture while this view can still scroll
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if ((motionEvent.getAction() & 0xff) == 1 || (motionEvent.getAction() & 0xff) == 3) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the view's normal handling.
        return false;
    }
}
