/*
 * Builds the four search-page view holder kinds for a RecyclerView parent. Each method inflates
 * its layout through SearchViewInflater, using the parent's context and the parent itself, and
 * wraps the resulting view in the matching holder. The prefetch pools in this package call these
 * methods with their manager's container, so every holder they pool comes from here. The result
 * holder works differently: its layout choice is delegated to ResultViewHolderFactory.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public final class DefaultViewHolderFactory implements ViewHolderFactory5 {

    @Override
    public final HistoryTagViewHolder createHistoryViewHolder(ViewGroup parent) {
        HistoryTagViewHolder adapter;
        int t0 = HistoryTagViewHolder.DEFAULT_INDEX;
        long t1 = System.currentTimeMillis();
        View itemView = SearchViewInflater.inflate(
                parent.getContext(), R.layout.f27, parent, false);
        adapter = new HistoryTagViewHolder(itemView);
        long t2 = System.currentTimeMillis();
        return adapter;
    }

    @Override
    public final ResultViewHolder createResultViewHolder(ViewGroup parent) {
        ResultViewHolder adapter;
        int t0 = ResultViewHolder.DEFAULT_TYPE;
        // Result holders skip the inline inflation because their layout depends on the configured
        // style, which ResultViewHolderFactory reads on each call.
        adapter = ResultViewHolderFactory.create(parent);
        return adapter;
    }

    /**
     * Interest holders pair SearchHistoryViewHolder2 with layout f25, while the words holders
     * below pair SearchHistoryViewHolder with f26; keep each layout with its holder class when
     * editing.
     */
    @Override
    public final SearchHistoryViewHolder2 createInterestViewHolder(ViewGroup parent) {
        SearchHistoryViewHolder2 adapter;
        int t0 = SearchHistoryViewHolder2.initialType;
        long t1 = System.currentTimeMillis();
        View itemView = SearchViewInflater.inflate(
                parent.getContext(), R.layout.f25, parent, false);
        adapter = new SearchHistoryViewHolder2(itemView);
        long t2 = System.currentTimeMillis();
        return adapter;
    }

    @Override
    public final ViewMoreViewHolder createSuggestViewHolder(ViewGroup parent) {
        ViewMoreViewHolder adapter;
        int t0 = ViewMoreViewHolder.DEFAULT_TYPE;
        long t1 = System.currentTimeMillis();
        View itemView = SearchViewInflater.inflate(
                parent.getContext(), R.layout.f28, parent, false);
        adapter = new ViewMoreViewHolder(itemView);
        long t2 = System.currentTimeMillis();
        return adapter;
    }

    @Override
    public final SearchHistoryViewHolder createWordsViewHolder(ViewGroup parent) {
        SearchHistoryViewHolder adapter;
        int t0 = SearchHistoryViewHolder.DEFAULT_INT;
        long t1 = System.currentTimeMillis();
        View itemView = SearchViewInflater.inflate(
                parent.getContext(), R.layout.f26, parent, false);
        adapter = new SearchHistoryViewHolder(itemView);
        long t2 = System.currentTimeMillis();
        return adapter;
    }

}
