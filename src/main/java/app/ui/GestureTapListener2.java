/*
 * Gesture listener that routes double taps to the CellPlayerController and reports confirmed
 * single taps to the callback with code 3. On a long press it runs an action and then reports code
 * 1, unless a predicate claims the event.
 */
package app.ui;

import android.view.MotionEvent;

import kotlin.jvm.functions.Function1;

public final class GestureTapListener2 extends GestureListenerBase {
    public final GestureCallback callback;
    public final CellPlayerController handler;
    public final Runnable longPressAction;
    public final Function1<MotionEvent, Boolean> predicate;

    public GestureTapListener2(CellPlayerController cellPlayerController, GestureCallback gestureCallback, Runnable runnable, Function1<? super MotionEvent, Boolean> function1) {
        this.handler = cellPlayerController;
        this.callback = gestureCallback;
        this.longPressAction = runnable;
        this.predicate = (Function1<MotionEvent, Boolean>) function1;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        this.handler.handleDoubleClick(motionEvent);
        // Returning the base result leaves the decision on whether the event counts as handled to
        // the base class.
        return super.onDoubleTap(motionEvent);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        this.callback.onGesture(3);
        return super.onSingleTapConfirmed(motionEvent);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Function1 function1 = this.predicate;
        // A null predicate or a false result lets the long press through; a true result skips both
        // the action and the callback.
        if (function1 == null || !((Boolean) function1.invoke(motionEvent)).booleanValue()) {
            this.longPressAction.run();
            this.callback.onGesture(1);
        }
    }
}
