/*
 * Scrolls the library fragment's list back to its first row whenever the observed adapter reports
 * inserted items. This happens whatever the insert position or count.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.fragments.KaraokeLibrarySongListFragment;

public final class LibraryScrollToTopListener extends BaseListener {
    public final KaraokeLibrarySongListFragment fragment;

    public LibraryScrollToTopListener(KaraokeLibrarySongListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.fragment.getRecyclerView().scrollToPosition(0);
    }
}
