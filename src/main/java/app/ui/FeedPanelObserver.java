/*
 * Reacts to top-tab scroll data. For a non-null fragment it first maps the pager level to a tab
 * index and applies the social-feed reset and feed-source marks. It then forwards qualifying
 * scroll states to the pager and publishes whether the recommend feed is showing. Finally it
 * refreshes that fragment's feed panel and logs the tab index, level and last position. Separately
 * from the fragment, any change of position refreshes the live toolbar's top_tab status.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bytedance.tiktok.homepage.mainfragment.ability.IMFSocialAbility;
import com.ss.android.ugc.aweme.base.mainfragment.HomeViewPagerAbility;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.ui.FeedFollowFragment;
import com.ss.android.ugc.aweme.feed.ui.FeedFragment;
import com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.main.assems.mainfragment.MFFeedAssem;

public final class FeedPanelObserver<T> implements Observer {
    public final MFFeedAssem assem;
    public final HostActivity activity;

    public FeedPanelObserver(MFFeedAssem assem, HostActivity activity) {
        this.assem = assem;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        TopScrollData data = (TopScrollData) obj;
        int level = data.position;
        Fragment fragment = data.fragment;
        if (fragment != null) {
            // Stays -1 when no pager ability exists. All index checks below then fail, and
            // isTopicTabVisible receives -1.
            int tabIndex = -1;
            HomeViewPagerAbility pager = assem.getHomeViewPagerAbility();
            if (pager != null) {
                tabIndex = HomeViewPagerStateHelper.fetchTabIndex(pager, level);
                // Indices 0 and 1 are considered only for a FeedFragment. Only index 1 can consume
                // a pending social reset, which turns auto refresh off and marks the reset as
                // done.
                if ((tabIndex == 1 || tabIndex == 0) && (fragment instanceof FeedFragment)) {
                    IMFSocialAbility socialAbility = AbilityRegistry.getAbility(AbilityRegistry.getScope(assem), IMFSocialAbility.class, null);
                    if (tabIndex == 1 && socialAbility != null && socialAbility.shouldResetFeed()) {
                        ((FeedFragment) fragment).setAutoRefresh(false);
                        socialAbility.markFeedReset();
                    }
                }
                // At index 1, a follow-feed fragment records FOLLOW as the cold-start source.
                if (tabIndex == 1 && fragment instanceof FeedFollowFragment) {
                    ColdStartChecker.markSource(FeedSource4.FOLLOW);
                }
            }
            // When compliance is allowed, scroll state 2 is held back while state 5 still passes.
            // Any other state is never forwarded.
            boolean skipScrollNotify = ComplianceUtil.isComplianceAllowed() && data.scrollState == 2;
            TopicFeedServiceDelegate delegate = TopicFeedServiceDelegate.INSTANCE;
            if (delegate.isTopicTabVisible(tabIndex) && !skipScrollNotify) {
                int scrollState = data.scrollState;
                if (scrollState == 2 || scrollState == 5) {
                    HomeViewPagerAbility pager2 = assem.getHomeViewPagerAbility();
                    if (pager2 != null) {
                        pager2.onTopPageScrolled(level, data.scrollState);
                    }
                }
            }
            MFFeedAssem feedAssem = assem;
            // Stored on the assem first, then published to the main view model and reused for the
            // FEED source mark below.
            feedAssem.isRecommendFeed = fragment instanceof FeedRecommendFragment;
            MainViewModelProvider.of(activity).recommendFeedVisible.setValue(feedAssem.isRecommendFeed);
            IFeedPanelPlatformAbility feedAbility = FeedPanelResolver.getFeedPanelAbility(fragment);
            if (feedAbility != null) {
                feedAbility.refreshPanel();
            }
            if (feedAssem.isRecommendFeed) {
                ColdStartChecker.markSource(FeedSource4.FEED);
            }
            Logger23 logger = (Logger23) assem.loggerLazy.getValue();
            logger.log("[TopPageScrolled], " + tabIndex + ',' + level + ',' + data.lastPosition);
        }
        // Runs even for a null fragment. For example, lastPosition 0 with position 1 triggers the
        // update, while equal values skip it.
        if (data.lastPosition != level) {
            ServiceManager.get().getService(ILiveOuterService.class).getLiveIconToolbar(false).updateLiveStatus("top_tab", true);
        }
    }
}
