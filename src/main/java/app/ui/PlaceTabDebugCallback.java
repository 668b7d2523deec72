/*
 * Callback for a SearchPlaceDynamicTabFragment whose cleanup hook tears down debug tooling; its
 * two other hooks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.offline.search.debug.ISearchDebugService;
import com.ss.android.ugc.aweme.search.pages.result.verticalsearch.poitab.fragment.SearchPlaceDynamicTabFragment;

public final class PlaceTabDebugCallback implements CommentAnchorCallback {
    public final SearchPlaceDynamicTabFragment fragment;

    public PlaceTabDebugCallback(SearchPlaceDynamicTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCleanup(boolean flag) {
        SearchPlaceDynamicTabFragment searchPlaceDynamicTabFragment = this.fragment;
        // The service is fetched before DebugToolHelper.cleanup runs and stopped after it; the
        // flag argument is ignored.
        ISearchDebugService searchDebugService = searchPlaceDynamicTabFragment.getSearchDebugService();
        DebugToolHelper.cleanup();
        // A fragment without a debug service still gets the helper cleanup.
        if (searchDebugService != null) {
            searchDebugService.stop();
        }
    }

    @Override
    public final void onNoopA() {
    }

    @Override
    public final void onNoopB() {
    }
}
