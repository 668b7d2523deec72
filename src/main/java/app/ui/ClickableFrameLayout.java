/*
 * FrameLayout that watches touches on their way to its children and calls the stored click
 * listener when a finger lifts.
 */
package app.ui;

import lambda.ClickListenerLambda;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class ClickableFrameLayout extends FrameLayout {
    public final View.OnClickListener clickListener;

    public ClickableFrameLayout(Context context, ClickListenerLambda clickListenerLambda) {
        super(context);
        this.clickListener = clickListenerLambda;
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        View.OnClickListener onClickListener;
        if (motionEvent != null) {
            Integer valueOf = Integer.valueOf(motionEvent.getAction());
            // Action 1 is MotionEvent.ACTION_UP; a null listener skips the call.
            if (valueOf != null && valueOf.intValue() == 1 && (onClickListener = this.clickListener) != null) {
                onClickListener.onClick(this);
            }
        }
        // Always returning false means nothing is intercepted, so children still receive the whole
        // gesture.
        return false;
    }
}
