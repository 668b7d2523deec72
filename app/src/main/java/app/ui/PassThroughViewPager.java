/*
 * A ViewPager that never intercepts or consumes touches, so page changes come only from calls such
 * as setCurrentItem.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class PassThroughViewPager extends ViewPager {
    public PassThroughViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Children may draw outside their bounds, and no fading edge is drawn.
        setClipChildren(false);
        setFadingEdgeLength(0);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

}
