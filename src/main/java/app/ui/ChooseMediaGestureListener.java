/*
 * Gesture callbacks for a GestureFrameLayout host; each one first checks the host's gesture config
 * and returns early if that gesture is off. Long presses and single taps are throttled by static
 * timestamps on GestureFrameLayout, so every host shares the same 600 ms window. A confirmed
 * single tap is replayed to the host as synthetic touch events unless the host's interceptor
 * claims it.
 */
package app.ui;

import android.os.SystemClock;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChooseMediaGestureListener extends BaseWidgetHandlerBase {
    public final GestureFrameLayout host;

    public ChooseMediaGestureListener(GestureFrameLayout gestureFrameLayout) {
        super();
        this.host = gestureFrameLayout;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        // When double tap is disabled this returns false and leaves the event unconsumed.
        // Otherwise it returns true, even if the host has no double-tap action.
        if (!this.host.getGestureConfig().doubleTapEnabled) {
            return false;
        }
        Function0<Unit> defaultOnDoubleTapAction = this.host.getDefaultOnDoubleTapAction();
        if (defaultOnDoubleTapAction != null) {
            defaultOnDoubleTapAction.invoke();
        }
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        if (!this.host.getGestureConfig().longPressEnabled) {
            return;
        }
        GestureFrameLayout gestureFrameLayout = this.host;
        // A long press during a swipe is dropped before the timestamp is touched, so it does not
        // start a new window.
        if (gestureFrameLayout.gestureState == GestureState.SWIPE) {
            return;
        }
        // Ignore long presses within 600 ms of the previous one.
        long uptimeMillis = SystemClock.uptimeMillis();
        // Example: last press at 10,000 ms, new one at 10,400 ms; 10,400 < 10,600, so it is
        // ignored, while one at 10,600 ms passes.
        if (uptimeMillis < GestureFrameLayout.lastLongPressTime + 600L) {
            return;
        }
        synchronized (GestureFrameLayout.lock) {
            // The check is repeated under the lock so that two racing presses record only one
            // timestamp.
            if (uptimeMillis < GestureFrameLayout.lastLongPressTime + 600L) {
                return;
            }
            GestureFrameLayout.lastLongPressTime = uptimeMillis;
        }
        // The state is set before the action runs.
        gestureFrameLayout.gestureState = GestureState.LONG_PRESS;
        Function0<Unit> defaultOnLongPressAction = gestureFrameLayout.getDefaultOnLongPressAction();
        if (defaultOnLongPressAction != null) {
            defaultOnLongPressAction.invoke();
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (!this.host.getGestureConfig().singleTapEnabled) {
            return false;
        }
        // A null event is consumed with no replay and no timestamp update.
        if (motionEvent == null) {
            return true;
        }
        // Ignore taps within 600 ms of the previous one.
        long uptimeMillis = SystemClock.uptimeMillis();
        if (uptimeMillis < GestureFrameLayout.lastSingleTapTime + 600L) {
            return true;
        }
        synchronized (GestureFrameLayout.lock) {
            if (uptimeMillis < GestureFrameLayout.lastSingleTapTime + 600L) {
                return true;
            }
            GestureFrameLayout.lastSingleTapTime = uptimeMillis;
        }
        // The timestamp is already recorded by this point, so a tap the interceptor claims still
        // starts a new 600 ms window and is then left unconsumed.
        if (this.host.getSingleClickInterceptor() != null) {
            Function0<Boolean> singleClickInterceptor = this.host.getSingleClickInterceptor();
            if (singleClickInterceptor != null && singleClickInterceptor.invoke().booleanValue()) {
                return false;
            }
        }
        // Replay the tap as a down/up pair.
        MotionEvent obtain = MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), 0, motionEvent.getX(), motionEvent.getY(), motionEvent.getMetaState());
        GestureFrameLayout.invokeSuperDispatchTouch(this.host, obtain);
        // Each obtained event is recycled right after dispatch.
        obtain.recycle();
        MotionEvent obtain2 = MotionEvent.obtain(motionEvent.getDownTime(), motionEvent.getEventTime(), 1, motionEvent.getX(), motionEvent.getY(), motionEvent.getMetaState());
        GestureFrameLayout.invokeSuperDispatchTouch(this.host, obtain2);
        obtain2.recycle();
        return true;
    }
}
