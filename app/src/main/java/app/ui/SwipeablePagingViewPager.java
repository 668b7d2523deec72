/*
 * A ViewPager whose paging is switched by swipePagingEnabled. When the flag is set, both touch
 * handlers defer to the base ViewPager; when it is clear, they return false, so drags neither
 * change the page nor get consumed.
 */
package app.ui;

import kotlin.NoWhenBranchMatchedException;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class SwipeablePagingViewPager extends ViewPager {

    /**
     * Defaults to false, so swiping stays off until setSwipePagingEnabled(true) is called.
     */
    public boolean swipePagingEnabled;

    public SwipeablePagingViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setSwipePagingEnabled(boolean swipePagingEnabled) {
        this.swipePagingEnabled = swipePagingEnabled;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean enabled = this.swipePagingEnabled;
        if (enabled) {
            return super.onInterceptTouchEvent(ev);
        }
        if (enabled) {
            throw new NoWhenBranchMatchedException();
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        boolean enabled = this.swipePagingEnabled;
        if (enabled) {
            return super.onTouchEvent(ev);
        }
        if (enabled) {
            throw new NoWhenBranchMatchedException();
        }
        return false;
    }
}
