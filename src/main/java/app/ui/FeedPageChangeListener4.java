/*
 * Page-change listener that acts when the scroll state becomes non-zero. If a feed refresh other
 * than pull-down is still loading, it asks the fetch model to cancel, stops the refresh indicator
 * and posts a HomeTabSelectedEvent for HOME. In either case it then asks the view pager ability it
 * was built with to remove it. All other page callbacks are empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.component.FeedRefreshRecoverComponent;
import com.ss.android.ugc.feed.platform.panel.presenter.IFeedFetchDataAbility;
import com.ss.android.ugc.feed.platform.panel.refreshpanel.IRefreshAbility;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

public final class FeedPageChangeListener4 implements PageChangeListener10 {
    /**
     * Supplies the fetch-data ability, the current refreshType and the feed panel ability
     * consulted once scrolling starts.
     */
    public final FeedRefreshRecoverComponent refreshComponent;
    public final IViewPagerComponentAbility viewPagerAbility;

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrolledEnd(int i, float f, int i2) {
    }

    @Override
    public final void onScrollToItemStart(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onScrollToItemStart(int i, boolean z) {
    }

    @Override
    public final void onPageSelected(int i, boolean z) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    public FeedPageChangeListener4(FeedRefreshRecoverComponent feedRefreshRecoverComponent, IViewPagerComponentAbility iViewPagerComponentAbility) {
        this.refreshComponent = feedRefreshRecoverComponent;
        this.viewPagerAbility = iViewPagerComponentAbility;
    }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo4) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        // State 0 returns before the self-removal below, so the listener stays registered until
        // some other state arrives.
        if (i == 0) {
            return;
        }
        IFeedFetchDataAbility iFeedFetchDataAbility = (IFeedFetchDataAbility) this.refreshComponent.fetchDataAbility.getValue();
        if (iFeedFetchDataAbility != null) {
            BasePresenter4 presenter = iFeedFetchDataAbility.getPresenter();
            // A page swipe while a non-pull-down refresh is loading cancels that refresh.
            if (presenter != null && presenter.isModelLoading() && this.refreshComponent.refreshType != RefreshType.PULL_DOWN_REFRESH) {
                if ((presenter instanceof FeedFetchPresenter) && (presenter != null)) {
                    // Cancellation works through cancelRequested on the model rather than a call
                    // on the presenter, and the flag is set only while the model itself still
                    // reports isLoading.
                    BaseModel model = presenter.model;
                    if (model != null) {
                        FeedFetchModel feedFetchModel = (FeedFetchModel) model;
                        if (feedFetchModel.isLoading()) {
                            feedFetchModel.cancelRequested.set(true);
                        }
                    }
                }
                IFeedPanelPlatformAbility panelAbility = this.refreshComponent.getFeedPanelAbility();
                if (panelAbility != null) {
                    IRefreshAbility refreshAbility = panelAbility.getRefreshAbility();
                    if (refreshAbility != null) {
                        refreshAbility.setRefreshing(false);
                    }
                }
                EventBus2.post(new HomeTabSelectedEvent("HOME"));
            }
        }
        // Runs whether or not a refresh was cancelled, so after any non-zero state the listener
        // asks to be removed.
        IViewPagerComponentAbility iViewPagerComponentAbility = this.viewPagerAbility;
        if (iViewPagerComponentAbility != null) {
            iViewPagerComponentAbility.removePageChangeListener(this);
        }
    }
}
