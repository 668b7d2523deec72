/*
 * A FrameLayout that disables itself on construction and carries the InterceptMarker tag; its
 * requestDisallowInterceptTouchEvent override passes the call unchanged to FrameLayout.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NoInterceptFrameLayout2 extends FrameLayout implements InterceptMarker {

    public NoInterceptFrameLayout2(Context context, AttributeSet attrs) {
        // A zero default style attribute means no theme default style is looked up; only attrs
        // apply.
        super(context, attrs, 0);
        setEnabled(false);
    }

    @Override
    public final void requestDisallowInterceptTouchEvent(boolean disallow) {
        super.requestDisallowInterceptTouchEvent(disallow);
    }
}
