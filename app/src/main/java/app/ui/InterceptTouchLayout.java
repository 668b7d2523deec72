/*
 * Constraint layout that claims every touch event from the first one on, so its child views never
 * receive touches and its own onTouchEvent handles them.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InterceptTouchLayout extends ConstraintLayout {
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return true;
    }

    public InterceptTouchLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    // Stub constructor; always fails
    public InterceptTouchLayout() {
        super(null);
        throw null;
    }
}
