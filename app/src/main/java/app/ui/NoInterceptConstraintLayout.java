/*
 * On every touch event this constraint layout first asks its ancestors not to intercept, then
 * dispatches normally, and reports the event as consumed whatever its children returned.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class NoInterceptConstraintLayout extends ConstraintLayout {
    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        requestDisallowInterceptTouchEvent(true);
        super.dispatchTouchEvent(motionEvent);
        return true;
    }

    public NoInterceptConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    // Not meant to be used; always fails
    public NoInterceptConstraintLayout() {
        super(null);
        throw null;
    }
}
