/*
 * Lets a vertically scrollable view keep its gesture from its parent, and consumes the finishing
 * event of any gesture that dragged vertically past the touch slop. The taskType given at
 * construction picks one of two handlers with identical steps. Both handlers share startY and
 * scrolling across the events of one gesture and cache the ViewConfiguration on the first touch.
 * ACTION_DOWN must arrive first, because each later move is measured from the startY it records.
 */
package Y;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ScrollTouchListener implements View.OnTouchListener {
    public final int taskType;
    /**
     * Held as Object and cast back to ViewConfiguration when a move is measured; null until the
     * first event reaches a handler.
     */
    public Object viewConfig;
    /**
     * Y of the latest ACTION_DOWN, in view coordinates.
     */
    public float startY = 0.0f;
    /**
     * Latched true once a move passes the slop, and reset only by ACTION_UP or ACTION_CANCEL.
     */
    public boolean scrolling = false;

    /**
     * A taskType other than 0 or 1 returns false, so the view handles the event as if no listener
     * were set.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.taskType) {
            case 0:
                return onTouchPrimary(this, view, motionEvent);
            case 1:
                return onTouchSecondary(this, view, motionEvent);
            default:
                return false;
        }
    }

    public ScrollTouchListener(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Returns true only for the UP or CANCEL that ends a drag; every other event is left to the
     * view.
     */
    public static final boolean onTouchPrimary(ScrollTouchListener scrollTouchListener, View view, MotionEvent motionEvent) {
        if (scrollTouchListener.viewConfig == null) {
            scrollTouchListener.viewConfig = ViewConfiguration.get(view.getContext());
        }
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            scrollTouchListener.startY = motionEvent.getY();
            // Keep the parent from intercepting only while this view can scroll vertically.
            if (!view.canScrollVertically(-1) && !view.canScrollVertically(1)) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            // Pointer and other secondary actions leave the state untouched.
            if (action != MotionEvent.ACTION_MOVE) {
                return false;
            }
            // Signed vertical distance from the down point; only its magnitude is compared.
            float y = motionEvent.getY() - scrollTouchListener.startY;
            boolean isScrolling = true;
            // Once set, scrolling stays true without a new slop check. With a slop of 8: a move of
            // 5 leaves it false, 12 sets it true, and a later return to 3 keeps it true.
            if (!scrollTouchListener.scrolling) {
                float abs = Math.abs(y);
                ViewConfiguration viewConfiguration = (ViewConfiguration) scrollTouchListener.viewConfig;
                // With no configuration the threshold falls to 0, so any nonzero vertical movement
                // counts as scrolling.
                if (!(abs > (viewConfiguration != null ? viewConfiguration.getScaledTouchSlop() : 0))) {
                    isScrolling = false;
                }
            }
            scrollTouchListener.scrolling = isScrolling;
            return false;
        } else {
            // Returning true keeps the end of a drag from the view's own onTouchEvent, so the drag
            // does not also register as a click; the flag is cleared for the next gesture either
            // way.
            if (scrollTouchListener.scrolling) {
                scrollTouchListener.scrolling = false;
                return true;
            }
            scrollTouchListener.scrolling = false;
            return false;
        }
    }

    /**
     * Same steps and shared fields as onTouchPrimary; the two differ only in which taskType
     * reaches them.
     */
    public static final boolean onTouchSecondary(ScrollTouchListener scrollTouchListener, View view, MotionEvent motionEvent) {
        if (scrollTouchListener.viewConfig == null) {
            scrollTouchListener.viewConfig = ViewConfiguration.get(view.getContext());
        }
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            scrollTouchListener.startY = motionEvent.getY();
            // Keep the parent from intercepting only while this view can scroll vertically.
            if (!view.canScrollVertically(-1) && !view.canScrollVertically(1)) {
                view.getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            if (action != MotionEvent.ACTION_MOVE) {
                return false;
            }
            float y = motionEvent.getY() - scrollTouchListener.startY;
            boolean isScrolling = true;
            if (!scrollTouchListener.scrolling) {
                float abs = Math.abs(y);
                ViewConfiguration viewConfiguration = (ViewConfiguration) scrollTouchListener.viewConfig;
                if (!(abs > (viewConfiguration != null ? viewConfiguration.getScaledTouchSlop() : 0))) {
                    isScrolling = false;
                }
            }
            scrollTouchListener.scrolling = isScrolling;
            return false;
        } else {
            if (scrollTouchListener.scrolling) {
                scrollTouchListener.scrolling = false;
                return true;
            }
            scrollTouchListener.scrolling = false;
            return false;
        }
    }
}
