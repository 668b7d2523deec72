/*
 * Answers a load-more request from the discovery list by calling its view model's API for a
 * category list. The call passes the category id, 10 and 0, is scheduled on an IO scheduler, and
 * its results go to two DiscoverCallback instances with codes 4 and 5.
 */
package app.ui;

import Y.DiscoverCallback;

import com.ss.android.ugc.aweme.kids.discovery.list.DiscoverViewModel;
import com.ss.android.ugc.aweme.kids.discovery.list.DiscoveryFragment;

public final class DiscoverLoader implements OnLoadMoreListener {
    public final DiscoveryFragment fragment;

    public DiscoverLoader(DiscoveryFragment discoveryFragment) {
        this.fragment = discoveryFragment;
    }

    @Override
    public final void onLoadMore() {
        DiscoverViewModel discoverViewModel = this.fragment.viewModel;
        // The start time is taken before the request and given to both callbacks.
        long currentTimeMillis = System.currentTimeMillis();
        discoverViewModel.api.getCategoryV2List(discoverViewModel.categoryId, 10, 0).LJJZZI(IoScheduler2.io()).LJJLJ(new DiscoverCallback(currentTimeMillis, discoverViewModel, 4), new DiscoverCallback(currentTimeMillis, discoverViewModel, 5));
    }
}
