/*
 * Mirrors paging on sourcePager onto targetPager. While the source scrolls, onPageScrolled
 * converts its offset into target pixels and scrolls the target directly. Once the source is idle
 * (state 0), the last selected page is set on the target without animation. The shared
 * selectedPosition and scrollState let a selection made mid-scroll take effect when scrolling
 * stops.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;

import java.util.concurrent.CancellationException;

public final class PagerSyncListener implements LiveRoomPageListener {
    public final BaseSlideViewPager targetPager;
    public final BaseSlideViewPager sourcePager;
    public int selectedPosition;
    public int scrollState;
    public int basePosition;

    public PagerSyncListener(HeadPagerView headPagerView, BaseSlideViewPager baseSlideViewPager) {
        // The second argument becomes the target and the header pager the source.
        this.targetPager = baseSlideViewPager;
        this.sourcePager = headPagerView;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.scrollState = state;
        if (state == 0) {
            PagerAdapter adapter = this.targetPager.getAdapter();
            int count = adapter != null ? adapter.getCount() : 0;
            int i = this.selectedPosition;
            // Positions outside the target adapter's range are skipped, including every position
            // when there is no adapter.
            if (i >= count || i < 0) {
                return;
            }
            this.targetPager.setCurrentItemInternal(i, false);
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
        try {
            // Offset in source pixels from basePosition, e.g. width 1000, margin 0, page 2, base 0
            // and offset 300 give 2300.
            int width = ((this.sourcePager.getWidth() + this.sourcePager.getPageMargin()) * (i - this.basePosition)) + i2;
            int width2 = this.targetPager.getWidth() + this.targetPager.getPageMargin();
            int width3 = this.sourcePager.getWidth() + this.sourcePager.getPageMargin();
            float f2 = 1.0f;
            if (this.targetPager.getAdapter() != null) {
                f2 = this.targetPager.getAdapter().getPageWidthFactor(i);
            }
            // Scaled to the target's page width, 2300 * 500 / 1000 = 1150, then multiplied by the
            // page width factor; a zero source width throws, and the catch below ignores it.
            int i3 = (width * width2) / width3;
            if (this.targetPager.getScrollX() != i3) {
                if (LayoutDirectionUtils.isRtl(this.targetPager)) {
                    this.targetPager.scrollTo(-((int) (i3 * f2)), 0);
                } else {
                    this.targetPager.scrollTo((int) (i3 * f2), 0);
                }
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable unused) {
            // Failures while mirroring the scroll are ignored.
        }
    }

    @Override
    public final void onPageSelected(int i) {
        this.selectedPosition = i;
        if (this.scrollState != 0) {
            return;
        }
        PagerAdapter adapter = this.targetPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        int i2 = this.selectedPosition;
        if (i2 >= count || i2 < 0) {
            return;
        }
        this.targetPager.setCurrentItemInternal(i2, false);
    }
}
