/*
 * FrameLayout that, while interceptAll is true, intercepts every touch event so its children
 * receive none of the gesture; otherwise interception falls back to the default FrameLayout
 * behavior.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class InterceptFrameLayout3 extends FrameLayout {
    /**
     * Public and read on every onInterceptTouchEvent call, so writing it directly has the same
     * effect as the setter.
     */
    public boolean interceptAll;

    public final boolean getInterceptAllTouches() {
        return interceptAll;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptAll) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public final void setInterceptAllTouches(boolean value) {
        interceptAll = value;
    }

    public InterceptFrameLayout3(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute.
        super(context, attrs, 0);
    }
}
