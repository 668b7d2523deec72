/*
 * Page-change callback that records in persistent Keva storage that the user has swiped in the
 * in-flow search feed. Only onPageSelected(int) acts; every other callback is empty. The
 * component's ignoreNextPageSelect flag lets a selection pass without being recorded.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.common.ui.component.SearchInflowCommonComponent;

public final class InflowPageChangeListener implements PageChangeCallback {

    public final SearchInflowCommonComponent component;

    public InflowPageChangeListener(SearchInflowCommonComponent component) {
        this.component = component;
    }

    @Override
    public final void onPageSelected(int i, boolean z) {
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageSelected(int i) {
        SearchInflowCommonComponent searchComponent = this.component;
        // Only a selection not flagged by the component counts as a user swipe
        if (!searchComponent.ignoreNextPageSelect) {
            FeedParam2 feedParam = FeedParamUtils.fromContext(searchComponent.getComponentContext());
            // The boolean is stored only when the feed parameters mark an in-flow scene.
            if (InflowSwipeGuide.isInflowScene(feedParam)) {
                SearchKevaStore.INSTANCE.storeBoolean("has_swiped_inner_flow", true);
            }
        }
        // The flag is cleared after every selection, so each setting suppresses at most one
        // selection.
        this.component.ignoreNextPageSelect = false;
    }

    @Override
    public final void onPageScrolledEnd(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo) {
    }

    @Override
    public final void onScrollToItemStart(int i, boolean z) {
    }

    @Override
    public final void onScrollToItemStart(int i) {
    }
}
