/*
 * Switches off user swiping on a ViewPager while noScroll is true, which is its starting value.
 * Programmatic page changes still work, and the one-argument setCurrentItem always jumps without
 * animation. Any exception thrown while handling a touch is reported through ViewUtils5 and the
 * event is treated as unhandled, so a touch failure does not crash.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public final class NoScrollViewPager2 extends ViewPager {
    /**
     * Starts true, so swiping stays off until setNoScroll(false) is called.
     */
    public boolean noScroll = true;

    public NoScrollViewPager2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces smoothScroll to false, so the default page change is an instant jump.
        super.setCurrentItem(item, false);
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public final void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // While scrolling is off, the pager never intercepts, so touches go on to its children.
        return !this.noScroll && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            return !this.noScroll && super.onTouchEvent(motionEvent);
        } catch (Exception e) {
            getCurrentItem();
            PagerAdapter adapter = getAdapter();
            if (adapter != null) {
                adapter.getCount();
            }
            ViewUtils5.reportException(e);
            return false;
        }
    }
}
