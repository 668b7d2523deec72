/*
 * A frame layout that asks its parent not to intercept on each down event, then dispatches
 * normally.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class ParentDisallowFrameLayout extends FrameLayout {
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Requested at down so it covers the whole gesture that follows; the parent's own
            // dispatch clears this flag when a new gesture begins.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public ParentDisallowFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }
}
