/*
 * Touch handling for a ViewPager in which an exception thrown by the base intercept or touch
 * handler is passed to ViewUtils.reportException, and the event is then treated as not handled
 * instead of propagating.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CrashSafeViewPager extends ViewPager {
    @Override
    public final boolean dispatchTouchEvent(MotionEvent e) {
        return super.dispatchTouchEvent(e);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        try {
            return super.onInterceptTouchEvent(e);
        } catch (Exception e2) {
            ViewUtils.reportException(e2);
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        try {
            return super.onTouchEvent(e);
        } catch (Exception e2) {
            ViewUtils.reportException(e2);
            return false;
        }
    }

    public CrashSafeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

}
