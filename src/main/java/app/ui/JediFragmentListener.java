/*
 * On a data change or an item move, posts a runnable to the fragment's RecyclerView, so the
 * reaction runs later on that view's queue rather than inside the notification.
 */
package app.ui;

import Y.ARunnableS94S0100000_9;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.ui.jedi.SearchJediMixFeedFragment;

public final class JediFragmentListener extends FeedDataObserver {
    public final SearchJediMixFeedFragment fragment;

    public JediFragmentListener(SearchJediMixFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged() {
        HandlerHook.viewPost(fragment.getRecyclerView(), new ARunnableS94S0100000_9(fragment, 57));
    }

    @Override
    public final void onItemMoved(final int fromPosition, final int toPosition) {
        // Both positions are ignored; the only difference from onChanged is the integer passed to
        // the runnable.
        HandlerHook.viewPost(fragment.getRecyclerView(), new ARunnableS94S0100000_9(fragment, 58));
    }
}
