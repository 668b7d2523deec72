/*
 * FrameLayout whose touch interception can be forced on by a public flag. While the flag is true,
 * every event is intercepted and routed to this layout's own touch handling instead of its
 * children.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class InterceptFrameLayout4 extends FrameLayout {
    public boolean intercept;

    public InterceptFrameLayout4(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final boolean getIntercept() {
        return this.intercept;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // When the flag is false, the default FrameLayout interception decision applies unchanged.
        if (this.intercept) {
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    public final void setIntercept(boolean flag) {
        this.intercept = flag;
    }
}
