/*
 * Page change listener that waits for a page scroll to finish and then asks the live status
 * manager component to refresh live cards over a fixed index range. The force-refresh flag is also
 * fixed at construction, and every other page event is ignored.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.panel.live.FeedLiveStatusManagerComponent;

public final class LiveCardScrollListener implements PageChangeListener10 {

    public final FeedLiveStatusManagerComponent component;
    public final int startIndex;
    public final int endIndex;
    public final boolean forceRefresh;

    public LiveCardScrollListener(FeedLiveStatusManagerComponent component, int startIndex, int endIndex, boolean forceRefresh) {
        this.component = component;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.forceRefresh = forceRefresh;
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
     * The position and offsets of the finished scroll are not used. A listener built for indices 2
     * to 5 refreshes 2 to 5 on whatever page the scroll ends, passing its stored flag each time.
     */
    @Override
    public void onPageScrolledEnd(int position, float offset, int offsetPixels) {
        FeedLiveStatusManagerComponent comp = this.component;
        int start = this.startIndex;
        int end = this.endIndex;
        boolean refresh = this.forceRefresh;
        comp.refreshLiveCardRange(start, end, refresh);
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
