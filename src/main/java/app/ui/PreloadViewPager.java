/*
 * When its adapter is a PreloadAdapter, preloads a neighbouring page once scrolling has uncovered
 * more than 10% of it. It also skips layout while there is no horizontal content space, and it
 * reports exceptions from touch handling instead of letting them propagate. setAdapter keeps the
 * preloadAdapter field in step with the adapter.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PreloadViewPager extends ViewPager {

    public PreloadAdapter<?> preloadAdapter;


    public PreloadViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Content width is the measured width minus horizontal padding; for example, a width of 40
        // with 20 px padding on each side gives 0, so layout is skipped and a warning is logged.
        if (getMeasuredWidth() - getPaddingLeft() - getPaddingRight() > 0) {
            super.onLayout(changed, l, t, r, b);
        } else {
            ToolsLog.warn(PagerLogTag.TAG, "ignore onLayout:" + getMeasuredWidth());
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float THRESHOLD_SLIDE = 0.1f;
        if (preloadAdapter == null) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            return;
        }

        // The current item equals position when scrolling forward; an offset of 0.25 exceeds 0.1
        // and preloads position+1, provided the adapter's pages has an entry for it.
        if (getCurrentItem() == position) {
            //如果手指此时消耗了屏幕第二张界面的10%，则将第二张界面中的内容preload出来
            int trigger2Preload = position + 1;
            if (THRESHOLD_SLIDE < positionOffset && preloadAdapter.pages.get(trigger2Preload) != null) {
                preloadAdapter.preloadPage(trigger2Preload, this);
                preloadAdapter.updatePreload(this);
            }
        } else if (getCurrentItem() > position) {
            //如果手指此时消耗了屏幕前一张界面的10%，则将前一张界面中的内容preload出来
            int trigger2Preload = position;
            // Scrolling back, the uncovered share of the previous page is 1 - offset; for example,
            // an offset of 0.85 leaves 0.15, which passes the threshold.
            if (THRESHOLD_SLIDE < 1.0f - positionOffset && preloadAdapter.pages.get(trigger2Preload) != null) {
                preloadAdapter.preloadPage(trigger2Preload, this);
                preloadAdapter.updatePreload(this);
            }
        }

        // Runs in every branch so the pager's own scroll handling still takes place.
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            ViewUtils5.reportException(e);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            ViewUtils5.reportException(e);
        }
        return false;
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof PreloadAdapter<?>) {
            preloadAdapter = (PreloadAdapter<?>) adapter;
        } else {
            // A null adapter or any other adapter type clears the field, so scrolling falls back
            // to plain ViewPager behaviour.
            preloadAdapter = null;
        }
    }
}
