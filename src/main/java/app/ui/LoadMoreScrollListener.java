/*
 * Starts paging of a draft list as a RecyclerView scrolls: onScrolled reads visible, total and
 * first-visible counts from the layout manager and, at the end of the list, marks the fragment
 * busy and launches LoadMoreItemsContinuation on its mainScope. Scroll-state changes are ignored.
 * onScrolled casts this to DraftFragmentScrollListener, so that is the only subclass it can work
 * with.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

import X._0nC6;

public abstract class LoadMoreScrollListener extends ScrollListenerBase {
    public final LinearLayoutManager layoutManager;

    public LoadMoreScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int visibleItemCount = this.layoutManager.getChildCount();
        int totalItemCount = this.layoutManager.getItemCount();
        // With 5 visible children starting at position 15 of 20 items, 5 + 15 reaches 20 and
        // counts as the end; an empty list gives -1 here, which the check below rejects.
        int firstVisibleItem = this.layoutManager.findFirstVisibleItemPosition();
        DraftFragmentScrollListener draftFragmentScrollListener = (DraftFragmentScrollListener) this;
        // Requests the next page once the list is scrolled to its end and no load is in progress
        if (draftFragmentScrollListener.fragment.canLoadMore && !draftFragmentScrollListener.fragment.needsRefresh && draftFragmentScrollListener.fragment.loadedDraftCount != draftFragmentScrollListener.fragment.getViewModel().draftCount - 1 && visibleItemCount + firstVisibleItem >= totalItemCount && firstVisibleItem >= 0) {
            ToolsLog.info(DraftState2.TAG, "DraftFragment -> loadMoreItems is running");
            DraftFragment draftFragment = draftFragmentScrollListener.fragment;
            if (draftFragment.canLoadMore) {
                // Raising the count and setting needsRefresh before launching means further scroll
                // events fail the guard while needsRefresh stays true.
                draftFragment.loadedDraftCount++;
                draftFragment.needsRefresh = true;
                _0nC6.LIZLLL(draftFragment.mainScope, null, null, new LoadMoreItemsContinuation(draftFragment, null), 3);
            }
        }
    }
}
