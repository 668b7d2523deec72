/*
 * Listens to feed pager changes. On each selection it records the new position in the loader
 * component and triggers card loading. Only the two onPageSelected overloads do work; the other
 * callbacks are empty. The cache manager config chooses between a coroutine or memory optimization
 * and direct range loading. Both selection methods flush MethodIDManager when recording is on.
 */
package app.ui;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.aweme.feed.ab.CacheManagerConfig;
import com.ss.android.ugc.aweme.feed.lynxcard.FeedLynxCardLoaderComponent;

public final class LynxCardPageChangeListener implements PageChangeListener10 {
    public final FeedLynxCardLoaderComponent component;

    @Override
    public void onBeforePageChange() {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrolledEnd(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageUnSelected(PageInfo4 data) {
    }

    @Override
    public void onScrollToItemStart(int position) {
    }

    @Override
    public void onScrollToItemStart(int position, boolean update) {
    }

    public LynxCardPageChangeListener(FeedLynxCardLoaderComponent feedLynxCardLoaderComponent) {
        this.component = feedLynxCardLoaderComponent;
    }

    @Override
    public void onPageSelected(int i) {
        // Checked before any work is done; the flush at the end uses this result.
        boolean shouldRecord = MethodIDManager.shouldRecord(71940);
        // The preload offset comes from the strategy field or the default field, depending on the
        // preload-index switch.
        int preloadIndex = StrategyManager5.isPreloadIndexEnabled() ? this.component.strategyPreloadIndex : this.component.defaultPreloadIndex;
        // Set before loading; LynxCardDataObserver also reads this position for its range.
        this.component.currentPosition = i;
        if (((CacheManagerConfig) CacheManagerConfigHolder.config.getValue()).enable) {
            // Under the cache manager, selecting position 0 triggers no load.
            if (i != 0) {
                if (!LynxThreadOptFlag.enabled) {
                    FeedLynxCardLoaderComponent feedLynxCardLoaderComponent = this.component;
                    CoroutineLauncher6.launch(feedLynxCardLoaderComponent.loadLazy, null, null, new LynxCardPageSelectedCoroutine(feedLynxCardLoaderComponent, null), 3);
                } else {
                    this.component.optimizeCardMemory();
                }
            }
        } else if (StrategyManager5.isReloadCacheEnabled()) {
            // With reload-cache on, this loads from two past the selected page up to preloadIndex
            // past it; for example, page 5 with offset 4 loads cards 7 through 9.
            this.component.loadCardRange(i + 2, i + preloadIndex);
        } else {
            FeedLynxCardLoaderComponent feedLynxCardLoaderComponent2 = this.component;
            // Otherwise only the single page preloadIndex ahead is loaded; for example, page 5
            // with offset 4 loads card 9.
            int i2 = i + preloadIndex;
            feedLynxCardLoaderComponent2.loadCardRange(i2, i2);
        }
        if (shouldRecord) {
            MethodIDManager.flush();
        }
    }

    @Override
    public void onPageSelected(int i, boolean z) {
        if (MethodIDManager.shouldRecord(71940)) {
            MethodIDManager.flush();
        }
    }
}
