/*
 * A SwipeRefreshLayout2 in refresh scroll mode with a NestedHeaderView, which lets an optional
 * listener see every touch event before the normal dispatch.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterceptRefreshLayout extends SwipeRefreshLayout2 {
    public Function1<? super MotionEvent, Unit> interceptListener;

    public InterceptRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setScrollMode(ScrollMode3.REFRESH);
        setNestedHeader(new NestedHeaderView(context));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The listener only observes: its result is ignored and the event always goes on to the
        // superclass, and with no listener set the event passes straight through.
        Function1<? super MotionEvent, Unit> function1 = this.interceptListener;
        if (function1 != null) {
            function1.invoke(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void setOnInterceptListener(Function1<? super MotionEvent, Unit> listener) {
        this.interceptListener = listener;
    }
}
