/*
 * Refresh listener that forwards each refresh to the KidsFeedFragment it holds.
 */
package app.ui;

import com.ss.android.ugc.aweme.kids.commonfeed.ui.KidsFeedFragment;

public final class KidsFeedFragmentCallback implements RefreshListener8 {
    public final KidsFeedFragment fragment;

    public KidsFeedFragmentCallback(KidsFeedFragment kidsFeedFragment) {
        this.fragment = kidsFeedFragment;
    }

    @Override
    public final void onRefresh() {
        // Each refresh goes straight to refreshData, with no debouncing or state check here.
        this.fragment.refreshData();
    }
}
