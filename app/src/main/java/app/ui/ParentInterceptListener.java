/*
 * A shared touch listener that keeps the parent from stealing touches from a focused view until
 * the gesture ends.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ParentInterceptListener implements View.OnTouchListener {
    public static final ParentInterceptListener INSTANCE = new ParentInterceptListener();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Unfocused views are left alone, so the parent may still intercept their gestures.
        if (view.hasFocus()) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event for the view's own touch handling.
        return false;
    }
}
