/*
 * A FrameLayout that lets outside code watch every touch event dispatched to it. The watcher sees
 * each event before the normal FrameLayout dispatch to children, but it cannot consume or change
 * how that dispatch goes.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomTouchLayout extends FrameLayout {
    /**
     * Optional watcher; while it is null, dispatch behaves exactly like FrameLayout.
     */
    public Function1<? super MotionEvent, Unit> customTouchEvent;

    public CustomTouchLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        Function1<? super MotionEvent, Unit> function1 = this.customTouchEvent;
        if (function1 != null) {
            function1.invoke(motionEvent);
        }
        // The watcher's result is ignored, and the return value always comes from the normal
        // dispatch.
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void setCustomTouchEvent(Function1<? super MotionEvent, Unit> function1) {
        this.customTouchEvent = function1;
    }
}
