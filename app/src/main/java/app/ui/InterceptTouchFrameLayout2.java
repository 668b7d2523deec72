/*
 * A frame layout that swallows every touch event while interceptTouchEvent is set. During that
 * time none of the events reach its children, each one goes to the optional hideKeyboard callback,
 * and dispatch reports it handled. When the flag is clear it dispatches like a plain FrameLayout.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InterceptTouchFrameLayout2 extends FrameLayout {
    public Function1<? super MotionEvent, Unit> hideKeyboard;
    public boolean interceptTouchEvent = false;

    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (!this.interceptTouchEvent) {
            return super.dispatchTouchEvent(motionEvent);
        }
        Function1<? super MotionEvent, Unit> function1 = this.hideKeyboard;
        if (function1 != null) {
            function1.invoke(motionEvent);
        }
        // Returning true makes this view the gesture's target, so the rest of that gesture keeps
        // arriving here.
        return true;
    }

    public final void setHideKeyBoard$ecommerce_influencer_release(Function1<? super MotionEvent, Unit> hideKeyboard) {
        this.hideKeyboard = hideKeyboard;
    }

    public final void setInterceptTouchEvent$ecommerce_influencer_release(boolean intercept) {
        this.interceptTouchEvent = intercept;
    }

    public InterceptTouchFrameLayout2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
