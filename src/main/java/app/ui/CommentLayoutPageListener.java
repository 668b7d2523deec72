/*
 * Feed page listener that asks the home page service to bind the comments layout and its bottom
 * layout, captured at construction, whenever a page is selected. Every other page callback is
 * empty, including the two-argument onPageSelected, so only the single-argument form triggers the
 * binding.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.spi.HomePageCommonService;

public final class CommentLayoutPageListener implements FeedPageChangeListener {
    public final HomePageCommonService $this_run;
    public final ViewGroup $commentsLayout;
    public final ViewGroup $commentsBottomLayout;

    /**
     * Any of the three may be null; only a null service stops the binding, while null layouts are
     * passed on as given.
     */
    public CommentLayoutPageListener(HomePageCommonService homePageCommonService, ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.$this_run = homePageCommonService;
        this.$commentsLayout = viewGroup;
        this.$commentsBottomLayout = viewGroup2;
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
    public final void onPageSelected(int i) {
        HomePageCommonService homePageCommonService = this.$this_run;
        // With a null service, page selection does nothing.
        if (homePageCommonService != null) {
            homePageCommonService.bindCommentLayouts(this.$commentsLayout, this.$commentsBottomLayout);
        }
    }

    @Override
    public final void onPageSelected(int position, boolean fromUser) {
    }

    @Override
    public final void onPageUnSelected(PageSelectionInfo info) {
    }

    @Override
    public final void onScrollToItemStart(int position) {
    }

    @Override
    public final void onScrollToItemStart(int position, boolean fromUser) {
    }
}
