package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that takes no touches at all, so pages change only from code.
 */
public final class NonSwipeViewPager extends ViewPager {

    public NonSwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true makes the pager draw its pages in reverse order.
        setPageTransformer(true, new ScaleDepthPageTransformer());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
