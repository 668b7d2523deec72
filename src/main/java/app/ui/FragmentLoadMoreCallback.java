/*
 * Retries paging after a failed load by calling the fragment's onLoadMore again with the
 * navigation, subtype and filter params captured at construction. The page size is read from the
 * fragment's paging config on each call, so a changed config applies to the retry.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.draft.draftbox.DraftBoxFragment;

public final class FragmentLoadMoreCallback implements LoadMoreFailedListener {

    public final DraftBoxFragment fragment;
    public final DraftBoxNavState navState;
    public final DraftSubTypeQueryParam subTypeParam;
    public final DraftFilterQueryParam filterParam;

    public FragmentLoadMoreCallback(DraftBoxFragment fragment, DraftBoxNavState navState,
                                    DraftSubTypeQueryParam subTypeParam, DraftFilterQueryParam filterParam) {
        this.fragment = fragment;
        this.navState = navState;
        this.subTypeParam = subTypeParam;
        this.filterParam = filterParam;
    }

    @Override
    public final void onLoadMoreFailed() {
        fragment.onLoadMore("onLoadMoreFailed", fragment.getPagingConfig().pageSize, navState, subTypeParam, filterParam);
    }
}
