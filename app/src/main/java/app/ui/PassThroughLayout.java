/*
 * A FrameLayout whose touch dispatch override only forwards to the superclass, so events and
 * return values behave as in a plain FrameLayout.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class PassThroughLayout extends FrameLayout {
    public PassThroughLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        return super.dispatchTouchEvent(motionEvent);
    }
}
