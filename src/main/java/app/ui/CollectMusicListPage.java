/*
 * Shows collected music as MusicItem2 rows. The adapter is a MusicSelectAdapter in the
 * COLLECT_MUSIC state, and the page hides the nav bar, adds a 10dp top margin and disables
 * overscroll.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.tiktok.lite.R;

public abstract class CollectMusicListPage extends BaseMusicListPage<MusicItem2> {
    @Override
    public final BaseListAdapter3 createAdapter() {
        // Called from the superclass constructor, after pageStore and listType are assigned.
        MusicSelectAdapter musicAdapter = new MusicSelectAdapter(pageStore, ListLoadState2.COLLECT_MUSIC);
        musicAdapter.listType = listType;
        return musicAdapter;
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
    }

    public CollectMusicListPage(Context context, View view, MusicListParams params, FeedPrefetchConfig loadMoreListener, MusicPageStore<MusicPageItem> musicPageStore, int listType) {
        // Passes pageFlags 0 and uses the constructor that keeps loadingMode 1 and loadState
        // UNSET. R.string.ll2 is the default empty message.
        super(context, view, params, R.string.ll2, loadMoreListener, musicPageStore, listType, 0);
        ViewUtils5.changeVisibility(navBar, View.GONE);
        ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).topMargin = (int) ViewVisibility4.dpToPx(10, recyclerView.getContext());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

}
