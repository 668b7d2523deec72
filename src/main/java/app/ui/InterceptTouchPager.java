/*
 * BasePager that lets outside listeners see and claim gestures. Each dispatched event first goes
 * to every intercept listener. On a down, the origin is stored and each action-down listener is
 * told. On a move past the paging touch slop, the first intercept listener that claims the event
 * makes the pager start dragging. Anything not claimed falls through to BasePager.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.experiment.ReDexExperimentOpt;

import java.util.ArrayList;
import java.util.List;

public class InterceptTouchPager extends BasePager {
    /**
     * Callers add and remove entries through the getters; the lists must not change while a
     * dispatch loop is iterating them.
     */
    public final List<PagerContainer> onActionDownListeners = new ArrayList<>();
    public final List<TouchInterceptListener> interceptListeners = new ArrayList<>();
    /**
     * Paging touch slop supplied by PagingTouchSlopSupplier through LazyFactory2.
     */
    public final DeferredValue2 touchSlopValue;
    /**
     * Origin of the current gesture, given to both kinds of listener.
     */
    public float lastDownX;
    public float lastDownY;

    public InterceptTouchPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchSlopValue = LazyFactory2.create(new PagingTouchSlopSupplier(context));
    }

    private int getTouchSlopDistance() {
        return ((Number) touchSlopValue.getValue()).intValue();
    }

    private boolean dispatchTouchEventBase(MotionEvent event) {
        for (TouchInterceptListener listener : interceptListeners) {
            listener.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Sends the same notifications as dispatchTouchEventBase, but walks the list by index instead
     * of with an iterator.
     */
    private boolean dispatchTouchEventOpt(MotionEvent event) {
        List<TouchInterceptListener> listeners = interceptListeners;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            listeners.get(i).dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    public final List<PagerContainer> getOnActionDownListeners() {
        return this.onActionDownListeners;
    }

    public final List<TouchInterceptListener> getOnInterceptTouchEventListeners() {
        return this.interceptListeners;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // The AB flag picks the loop; both notify every listener in list order before BasePager
        // dispatch.
        if (!ReDexExperimentOpt.getAbTest()) {
            return dispatchTouchEventBase(event);
        }
        return dispatchTouchEventOpt(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        if (action != 0) {
            if (action == 2) {
                // Compares total travel from the down: lastDownX 200, x 180 and a slop of 16 give
                // 20 > 16.
                boolean pageScroll = Math.abs(this.lastDownX - x) > (float) getTouchSlopDistance();
                boolean interceptByListener = false;
                // Listeners are polled even below the slop, and polling stops at the first one
                // that claims the event.
                for (TouchInterceptListener listener : interceptListeners) {
                    if (listener.onInterceptTouch(event, lastDownX, lastDownY)) {
                        interceptByListener = true;
                        break;
                    }
                }
                if (pageScroll && interceptByListener) {
                    dragDelegate.beginDrag(event.getX(), event.getY());
                    return true;
                }
            }
        } else {
            this.lastDownX = x;
            this.lastDownY = y;
            for (PagerContainer container : onActionDownListeners) {
                container.onActionDown(lastDownX, lastDownY);
            }
        }
        // Downs and unclaimed moves still run BasePager's paging checks.
        return super.onInterceptTouchEvent(event);
    }
}
