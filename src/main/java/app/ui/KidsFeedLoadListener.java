/*
 * Load-more callback that forwards each request to the KidsFeedFragment it holds.
 */
package app.ui;

import com.ss.android.ugc.aweme.kids.commonfeed.ui.KidsFeedFragment;

public final class KidsFeedLoadListener implements FeedLoadCallback {
    public final KidsFeedFragment fragment;

    public KidsFeedLoadListener(KidsFeedFragment kidsFeedFragment) {
        this.fragment = kidsFeedFragment;
    }

    @Override
    public final void onLoadMore() {
        // Each call goes straight to loadMore, with no check here for paging state.
        this.fragment.loadMore();
    }
}
