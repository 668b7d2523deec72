/*
 * Page change listener that, once a page scroll ends, refreshes live cards over the start and end
 * indices given at construction. It never forces the refresh, and its other page callbacks do
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;

public final class LiveCardScrollRefresher implements PageChangeListener10 {

    public final FeedLiveStatusManagerComponent component;
    public final int startIndex;
    public final int endIndex;

    public LiveCardScrollRefresher(FeedLiveStatusManagerComponent component, int startIndex, int endIndex) {
        this.component = component;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void onBeforePageChange() {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    /**
     * Works like LiveCardScrollListener with the refresh flag fixed to false. The scroll position
     * passed in is ignored, so the same stored range is refreshed after every finished scroll.
     */
    @Override
    public void onPageScrolledEnd(int position, float offset, int offsetPixels) {
        this.component.refreshLiveCardRange(this.startIndex, this.endIndex, false);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageSelected(int position, boolean fromUser) {
    }

    @Override
    public void onPageUnSelected(PageInfo4 pageInfo) {
    }

    @Override
    public void onScrollToItemStart(int position) {
    }

    @Override
    public void onScrollToItemStart(int position, boolean fromUser) {
    }
}
