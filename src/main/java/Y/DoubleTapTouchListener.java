/*
 * Tells single taps from double taps in a stream of touch events and reports a single tap only
 * after the double-tap window has passed. On DOWN it checks whether this touch completes a double
 * tap and keeps a copy of the event. On MOVE it cancels the pending click or double-tap chance
 * when the finger strays. On UP it posts a delayed single-tap message to the handler, and the next
 * DOWN removes it. taskType 0 casts the delegate to PhotoTouchCallback and the handler to Handler;
 * type 1 casts them to View.OnTouchListener and WeakHandler. Each handler returns false, so the
 * view still receives every event.
 */
package Y;

import X.GestureHost;
import X.HostActivity;
import X.PhotoTouchCallback;
import X.PlayBoundary;
import X.ViewUtils;

import android.app.Activity;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.common.utility.collection.WeakHandler;

public class DoubleTapTouchListener implements View.OnTouchListener {
    /**
     * Coordinates of the latest DOWN, used to measure moves and sent with the single-tap message.
     */
    public float downX;
    public float downY;
    /**
     * Copy of the latest DOWN, from MotionEvent.obtain; recycled before it is replaced.
     */
    public Object prevDown;
    /**
     * Copy of the latest UP that had a click pending; its time starts the gap that a second DOWN
     * must fall within.
     */
    public Object lastTap;
    /**
     * Cleared when a move leaves the double-tap slop; a later DOWN can count as a double tap only
     * while it is true.
     */
    public boolean tapCandidate;
    /**
     * Cleared when a move passes the touch slop; an UP without it posts nothing.
     */
    public boolean clickPending;
    /**
     * Set by a DOWN that completes a double tap, so the UP that follows posts no single tap.
     */
    public boolean doubleTapDetected;
    public final int taskType;
    public Object delegate;
    public Object handler;
    /**
     * Three times the scaled touch slop, kept both as is and squared.
     */
    public int touchSlop;
    public int touchSlopSquared;
    /**
     * Kept squared so distances can be compared without a square root.
     */
    public int doubleTapSlopSquared;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.taskType) {
            case 0:
                return onPhotoTouch(this, view, motionEvent);
            case 1:
                return onDelegatedTouch(this, view, motionEvent);
            default:
                return false;
        }
    }

    /**
     * With a scaled touch slop of 8 px, touchSlop becomes 24 and touchSlopSquared 576. A
     * double-tap slop of 100 px gives doubleTapSlopSquared of 10000.
     */
    public DoubleTapTouchListener(HostActivity c, View.OnTouchListener onTouchListener, WeakHandler weakHandler, int i) {
        this.taskType = i;
        this.delegate = onTouchListener;
        this.handler = weakHandler;
        int scaledDoubleTapSlop = ViewConfiguration.get(c).getScaledDoubleTapSlop();
        int i2 = ViewConfiguration.get(c).getScaledTouchSlop() * 3;
        this.touchSlop = i2;
        this.touchSlopSquared = i2 * i2;
        this.doubleTapSlopSquared = scaledDoubleTapSlop * scaledDoubleTapSlop;
    }

    /**
     * Calls reset on the delegate before every event, whatever its action. Action codes are 0 for
     * DOWN, 1 for UP and 2 for MOVE.
     */
    public static final boolean onPhotoTouch(DoubleTapTouchListener doubleTapTouchListener, View view, MotionEvent motionEvent) {
        ((PhotoTouchCallback) doubleTapTouchListener.delegate).reset();
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return false;
                }
                int x = (int) (motionEvent.getX() - doubleTapTouchListener.downX);
                int y = (int) (motionEvent.getY() - doubleTapTouchListener.downY);
                int i = (y * y) + (x * x);
                // From downX 100, a move to x 130 with no vertical change gives x 30 and i 900.
                // That exceeds 576, so the click is dropped and any queued message 0 is removed.
                if (i > doubleTapTouchListener.touchSlopSquared || Math.abs(x) >= doubleTapTouchListener.touchSlop) {
                    doubleTapTouchListener.clickPending = false;
                    ((Handler) doubleTapTouchListener.handler).removeMessages(0);
                }
                // The same 30 px move stays inside a 10000 squared double-tap slop, so
                // tapCandidate survives.
                if (i > doubleTapTouchListener.doubleTapSlopSquared) {
                    doubleTapTouchListener.tapCandidate = false;
                }
            } else if (!doubleTapTouchListener.clickPending) {
                return false;
            } else {
                // Post the single tap delayed so a following second tap can still turn it into a double tap.
                if (!doubleTapTouchListener.doubleTapDetected && doubleTapTouchListener.prevDown != null) {
                    Handler handler = (Handler) doubleTapTouchListener.handler;
                    ViewUtils.sendMessageDelayed(handler, handler.obtainMessage(0, new PlayBoundary(Float.valueOf(doubleTapTouchListener.downX), Float.valueOf(doubleTapTouchListener.downY))), (((MotionEvent) doubleTapTouchListener.prevDown).getEventTime() + ViewConfiguration.getDoubleTapTimeout()) - motionEvent.getEventTime());
                }
                // The previous copy is recycled before being replaced, so only one UP copy is held
                // at a time.
                Object obj = doubleTapTouchListener.lastTap;
                if (obj != null) {
                    ((MotionEvent) obj).recycle();
                }
                doubleTapTouchListener.lastTap = MotionEvent.obtain(motionEvent);
                return false;
            }
        } else {
            // Any new DOWN removes a queued single tap, whether or not it turns out to be a double
            // tap.
            if (((Handler) doubleTapTouchListener.handler).hasMessages(0)) {
                ((Handler) doubleTapTouchListener.handler).removeMessages(0);
            }
            doubleTapTouchListener.doubleTapDetected = false;
            Object obj2 = doubleTapTouchListener.prevDown;
            Object obj3 = doubleTapTouchListener.lastTap;
            if (obj2 != null && obj3 != null && doubleTapTouchListener.tapCandidate) {
                // The gap from the last UP to this DOWN must be between 40 ms and the double-tap
                // timeout, inclusive. An UP at 1100 ms and a DOWN at 1180 ms give 80 ms, which
                // passes; a 20 ms gap is rejected.
                long eventTime = motionEvent.getEventTime() - ((MotionEvent) obj3).getEventTime();
                if (eventTime <= ViewConfiguration.getDoubleTapTimeout() && eventTime >= 40) {
                    int x2 = (int) ((MotionEvent) obj2).getX();
                    int x3 = x2 - ((int) motionEvent.getX());
                    int y2 = (int) ((MotionEvent) obj2).getY();
                    int y3 = y2 - ((int) motionEvent.getY());
                    // Coordinates are truncated to int before subtracting. The two DOWNs must be
                    // strictly closer than the double-tap slop.
                    if ((y3 * y3) + (x3 * x3) < doubleTapTouchListener.doubleTapSlopSquared) {
                        // The delegate receives the first tap's DOWN, not the current event.
                        doubleTapTouchListener.doubleTapDetected = true;
                        ((PhotoTouchCallback) doubleTapTouchListener.delegate).onTouchEvent((MotionEvent) doubleTapTouchListener.prevDown);
                    }
                }
            }
            // The recycle comes after the delegate call above, because that call still reads
            // prevDown.
            Object obj4 = doubleTapTouchListener.prevDown;
            if (obj4 != null) {
                ((MotionEvent) obj4).recycle();
            }
            // Stored as a copy because the passed event is only valid during this call; the flags
            // and coordinates are reset for the new gesture.
            doubleTapTouchListener.prevDown = MotionEvent.obtain(motionEvent);
            doubleTapTouchListener.clickPending = true;
            doubleTapTouchListener.tapCandidate = true;
            doubleTapTouchListener.downX = motionEvent.getX();
            doubleTapTouchListener.downY = motionEvent.getY();
        }
        return false;
    }

    /**
     * Same slop arithmetic as the other constructor, taking the ViewConfiguration from the
     * activity.
     */
    public DoubleTapTouchListener(Activity activity, WeakHandler weakHandler, GestureHost gestureHost, int i) {
        this.taskType = i;
        this.delegate = gestureHost;
        this.handler = weakHandler;
        int scaledDoubleTapSlop = ViewConfiguration.get(activity).getScaledDoubleTapSlop();
        int i2 = ViewConfiguration.get(activity).getScaledTouchSlop() * 3;
        this.touchSlop = i2;
        this.touchSlopSquared = i2 * i2;
        this.doubleTapSlopSquared = scaledDoubleTapSlop * scaledDoubleTapSlop;
    }

    /**
     * Forwards every event to the delegate listener first and ignores its result. Then it follows
     * the same steps as onPhotoTouch, using WeakHandler message 1000 and calling no delegate
     * method on a double tap.
     */
    public static final boolean onDelegatedTouch(DoubleTapTouchListener doubleTapTouchListener, View view, MotionEvent motionEvent) {
        ((View.OnTouchListener) doubleTapTouchListener.delegate).onTouch(view, motionEvent);
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return false;
                }
                int x = (int) (motionEvent.getX() - doubleTapTouchListener.downX);
                int y = (int) (motionEvent.getY() - doubleTapTouchListener.downY);
                int i = (y * y) + (x * x);
                // Crossing the touch slop removes the queued message 1000 as well as the pending
                // click.
                if (i > doubleTapTouchListener.touchSlopSquared || Math.abs(x) >= doubleTapTouchListener.touchSlop) {
                    doubleTapTouchListener.clickPending = false;
                    ((WeakHandler) doubleTapTouchListener.handler).removeMessages(1000);
                }
                if (i > doubleTapTouchListener.doubleTapSlopSquared) {
                    doubleTapTouchListener.tapCandidate = false;
                }
            } else if (!doubleTapTouchListener.clickPending) {
                return false;
            } else {
                // The message is posted only when no double tap was detected on the preceding DOWN
                // and a DOWN copy exists. Its delay is worked out as in onPhotoTouch.
                if (!doubleTapTouchListener.doubleTapDetected) {
                    boolean z = doubleTapTouchListener.prevDown != null;
                    Object obj = doubleTapTouchListener.prevDown;
                    if (z) {
                        long doubleTapTimeout = (((MotionEvent) obj).getEventTime() + ViewConfiguration.getDoubleTapTimeout()) - motionEvent.getEventTime();
                        WeakHandler weakHandler = (WeakHandler) doubleTapTouchListener.handler;
                        weakHandler.sendMessageDelayed(weakHandler.obtainMessage(1000, new PlayBoundary(Float.valueOf(doubleTapTouchListener.downX), Float.valueOf(doubleTapTouchListener.downY))), doubleTapTimeout);
                    }
                }
                Object obj2 = doubleTapTouchListener.lastTap;
                if (obj2 != null) {
                    ((MotionEvent) obj2).recycle();
                }
                doubleTapTouchListener.lastTap = MotionEvent.obtain(motionEvent);
                return false;
            }
        } else {
            // Removing message 1000 here drops a single tap that has not fired yet.
            if (((WeakHandler) doubleTapTouchListener.handler).hasMessages(1000)) {
                ((WeakHandler) doubleTapTouchListener.handler).removeMessages(1000);
            }
            doubleTapTouchListener.doubleTapDetected = false;
            Object obj3 = doubleTapTouchListener.prevDown;
            Object obj4 = doubleTapTouchListener.lastTap;
            if (obj3 != null && obj4 != null && doubleTapTouchListener.tapCandidate) {
                long eventTime = motionEvent.getEventTime() - ((MotionEvent) obj4).getEventTime();
                if (eventTime <= ViewConfiguration.getDoubleTapTimeout() && eventTime >= 40) {
                    int x2 = (int) ((MotionEvent) obj3).getX();
                    int x3 = x2 - ((int) motionEvent.getX());
                    int y2 = (int) ((MotionEvent) obj3).getY();
                    int y3 = y2 - ((int) motionEvent.getY());
                    // A match only sets doubleTapDetected, which blocks the single-tap message on
                    // the next UP.
                    if ((y3 * y3) + (x3 * x3) < doubleTapTouchListener.doubleTapSlopSquared) {
                        doubleTapTouchListener.doubleTapDetected = true;
                    }
                }
            }
            Object obj5 = doubleTapTouchListener.prevDown;
            if (obj5 != null) {
                ((MotionEvent) obj5).recycle();
            }
            doubleTapTouchListener.prevDown = MotionEvent.obtain(motionEvent);
            doubleTapTouchListener.clickPending = true;
            doubleTapTouchListener.tapCandidate = true;
            doubleTapTouchListener.downX = motionEvent.getX();
            doubleTapTouchListener.downY = motionEvent.getY();
        }
        return false;
    }
}
