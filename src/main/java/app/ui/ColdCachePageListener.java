/*
 * Forwards page selection from a pager to a cold cache component so that the component can
 * schedule a delayed revert for the newly selected position. Only the one-argument onPageSelected
 * acts. Every other page callback is empty, so scrolling, scroll state changes and unselection are
 * ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.ColdCacheRevertInsertComponent;

public final class ColdCachePageListener implements PageChangeListener3 {
    public final ColdCacheRevertInsertComponent component;

    public ColdCachePageListener(ColdCacheRevertInsertComponent component) {
        this.component = component;
    }

    @Override
    public final void onPageSelected(int position) {
        // The position is passed on unchanged, with no range check here.
        component.scheduleRevertDelay(position);
    }

    @Override
    public final void onScrollToItemStart(int position) {
    }

    @Override
    public final void onScrollToItemStart(int position, boolean animated) {
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolledEnd(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * This two-argument variant does nothing, so a caller that reports selection only through it
     * never schedules a revert.
     */
    @Override
    public final void onPageSelected(int position, boolean scrolled) {
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo) {
    }
}
