/*
 * Refresh action for the pager container that forwards the refresh only to the AI page, found
 * through the pager adapter.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.ecommerce.search.middle.ai.ui.EcSearchMiddlePagerContainerFragment;

public final class PagerRefreshAction implements RefreshAction {

    public final EcSearchMiddlePagerContainerFragment pagerContainer;

    public PagerRefreshAction(EcSearchMiddlePagerContainerFragment fragment) {
        this.pagerContainer = fragment;
    }

    @Override
    public void refresh() {
        EcSearchMiddlePagerContainerFragment fragment = this.pagerContainer;
        EcSearchMiddlePagerAdapter adapter = fragment.pagerAdapter;
        Fragment aiFragment = null;
        // No refresh happens if the adapter is not set yet, if the fragment is detached (the
        // manager is null), or if the AI page does not exist.
        if (adapter != null) {
            aiFragment = adapter.findAiFragment(ChildFragmentManagers.getChildFragmentManagerSafe(fragment));
        }

        // The AI page is refreshed only if it implements SearchMiddlePageCallback.
        SearchMiddlePageCallback pageCallback = (aiFragment instanceof SearchMiddlePageCallback)
                ? (SearchMiddlePageCallback) aiFragment
                : null;
        if (pageCallback != null) {
            pageCallback.refreshData();
        }
    }
}
