/*
 * ViewPager that ignores touch input: both touch handlers return false, so it neither intercepts a
 * child's gesture nor consumes one, and a swipe never turns the page. Pages change only through
 * setCurrentItem, as the tab listeners and BeautyTabManager.selectTab do.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class NonSwipeViewPager extends ViewPager {

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new ScaleDepthPageTransformer());
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
