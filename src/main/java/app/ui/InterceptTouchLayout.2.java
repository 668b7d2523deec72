/*
 * A FrameLayout whose touch interception can be switched on. While the flag is set,
 * onInterceptTouchEvent returns true, so children stop getting the gesture. Otherwise the default
 * FrameLayout logic applies.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class InterceptTouchLayout extends FrameLayout {
    public boolean interceptTouch;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.interceptTouch) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public final void setInterceptTouchEvent(boolean z) {
        this.interceptTouch = z;
    }

    public InterceptTouchLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
