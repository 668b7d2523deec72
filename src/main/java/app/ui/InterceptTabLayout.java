/*
 * A tab layout that records where each touch goes down. On a move that has travelled farther
 * vertically than horizontally, it asks an optional interceptor whether to claim the gesture. When
 * the interceptor says yes, the layout stops its parent from intercepting, logs the action and
 * takes the event. In every other case the base layout's own interception decides.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;

public final class InterceptTabLayout extends BaseTabLayout {
    /**
     * Position of the last ACTION_DOWN. Move distances are measured from here and from downY.
     */
    public float downX;
    public float downY;
    /**
     * Optional. While this is null, no vertical move is ever claimed.
     */
    public Function1<? super MotionEvent, Boolean> touchInterceptor;

    public InterceptTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Integer action;
        // A null event skips the custom checks and falls through to the superclass.
        if (!(motionEvent == null || (action = Integer.valueOf(motionEvent.getAction())) == null)) {
            // Action 0 is MotionEvent.ACTION_DOWN and 2 is ACTION_MOVE; any other action goes
            // straight to the superclass. For example, a down at (10,10) and a move to (14,40)
            // give a vertical distance of 30 and a horizontal one of 4, so the interceptor is
            // asked.
            if (action.intValue() == 0) {
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
            } else if (action.intValue() == 2 && Math.abs(motionEvent.getY() - this.downY) > Math.abs(motionEvent.getX() - this.downX)) {
                // a mostly vertical move: let the interceptor decide whether to take it
                Function1<? super MotionEvent, Boolean> function1 = this.touchInterceptor;
                if (function1 != null ? function1.invoke(motionEvent).booleanValue() : false) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        // Asks the parent and its ancestors not to take over the rest of this
                        // gesture.
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    Logger20.log("MixTabLayout", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("onInterceptTouchEvent222 ").append(Integer.valueOf(motionEvent.getAction()))));
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * Replaces any earlier interceptor. Passing null turns vertical claiming off.
     */
    public final void setTouchInterceptor$livegame_impl_release(Function1<? super MotionEvent, Boolean> function1) {
        this.touchInterceptor = function1;
    }
}
