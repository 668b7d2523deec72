/*
 * Page change listener for the min gap monitor that reacts only to onPageSelected(int); every
 * other callback is empty. On selection it fetches the view pager ability from the component,
 * reads the current item and, when there is one, posts a MinGapCheckRunnable with that item, the
 * component and the page position to the main handler.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.mingap.MinGapMonitorComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

public final class MinGapPageListener implements PageChangeListener10 {
    public final MinGapMonitorComponent component;

    public MinGapPageListener(MinGapMonitorComponent minGapMonitorComponent) {
        this.component = minGapMonitorComponent;
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrolledEnd(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageSelected(int position, boolean forward) {
    }

    @Override
    public final void onPageUnSelected(PageInfo4 page) {
    }

    @Override
    public final void onScrollToItemStart(int index, boolean force) {
    }

    @Override
    public final void onScrollToItemStart(int index) {
    }

    @Override
    public final void onPageSelected(int position) {
        IViewPagerComponentAbility helper = (IViewPagerComponentAbility) this.component.cutSameHelper.getValue();
        // A missing pager ability is treated like no current item, so nothing is posted.
        Aweme currentItem = helper != null ? helper.getCurrentAweme() : null;
        MinGapMonitorComponent minGapMonitorComponent = this.component;
        minGapMonitorComponent.getClass();
        if (currentItem != null) {
            // The check is queued on the main handler rather than run inside this callback.
            ViewUtils5.postRunnable(MainHandlerProvider3.getMainHandler(), new MinGapCheckRunnable(currentItem, minGapMonitorComponent, position));
        }
    }
}
