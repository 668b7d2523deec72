/*
 * A frame layout that runs an optional callback on each down event, then lets every event,
 * including that down, take the usual FrameLayout dispatch.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchDownFrameLayout extends FrameLayout {
    public Function1<? super MotionEvent, Unit> onDispatchDownAction;

    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only the plain down action value matches, and a null event skips the callback.
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Function1<? super MotionEvent, Unit> function1 = this.onDispatchDownAction;
            if (function1 != null) {
                function1.invoke(motionEvent);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public final Function1<MotionEvent, Unit> getOnDispatchDownAction() {
        // Unchecked cast that narrows the stored wildcard type for callers.
        return (Function1<MotionEvent, Unit>) this.onDispatchDownAction;
    }

    public final void setOnDispatchDownAction(Function1<? super MotionEvent, Unit> function1) {
        this.onDispatchDownAction = function1;
    }

    public DispatchDownFrameLayout(Context context) {
        super(context, null, 0);
    }
}
