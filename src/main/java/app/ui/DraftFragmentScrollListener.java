/*
 * Binds a DraftFragment to the load-more scroll logic, whose onScrolled casts itself to this class
 * to read the fragment's paging state.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ss.android.ugc.aweme.tools.draft.DraftFragment;

public final class DraftFragmentScrollListener extends LoadMoreScrollListener {
    public final DraftFragment fragment;

    public DraftFragmentScrollListener(DraftFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }
}
