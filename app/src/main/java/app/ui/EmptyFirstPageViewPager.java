/*
 * A ViewPager that ignores touches while it is on item 0 with no child views attached, and
 * otherwise pages normally.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class EmptyFirstPageViewPager extends ViewPager {
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false from both methods means the gesture is neither intercepted nor consumed,
        // so it stays with other views.
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (getCurrentItem() == 0 && getChildCount() == 0) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public EmptyFirstPageViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
