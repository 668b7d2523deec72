/*
 * Listens to the feed view pager and, when a page is selected, asks the shared golden house cache
 * to handle a request for the aweme now on screen. It uses only the single-argument
 * onPageSelected; every other callback does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.component.GoldenHouseComponent;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

public final class GoldenHousePageListener implements PageChangeListener10 {

    public final GoldenHouseComponent component;

    public GoldenHousePageListener(GoldenHouseComponent goldenHouseComponent) {
        this.component = goldenHouseComponent;
    }

    @Override
    public final void onPageSelected(int i) {
        IViewPagerComponentAbility iViewPagerComponentAbility = (IViewPagerComponentAbility) this.component.viewPagerAbility.getValue();
        if (iViewPagerComponentAbility != null) {
            Aweme currentAweme = iViewPagerComponentAbility.getCurrentAweme();
            if (currentAweme != null) {
                GoldenHouseCache cache = SharedManagerAccess.getShared();
                // A disabled cache launches no work; otherwise the coroutine runs in the cache's
                // own scope, so it is tied to the cache and not to this listener.
                if (cache.getLoadState() != CacheState2.DISABLED) {
                    CoroutineBuilders.launchDefault(cache.scope, null, null, new CacheOnRequestCoroutine(cache, currentAweme, null, null), 3);
                }
            }
        }
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrolledEnd(int i, float f, int i2) {
    }

    /**
     * This overload with a flag does nothing; only onPageSelected(int) triggers cache work.
     */
    @Override
    public final void onPageSelected(int i, boolean z) {
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo4) {
    }

    @Override
    public final void onScrollToItemStart(int i) {
    }

    @Override
    public final void onScrollToItemStart(int i, boolean z) {
    }
}
