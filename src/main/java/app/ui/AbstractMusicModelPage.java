/*
 * Shows a list of MusicModel items driven by a MusicEventBus. It supplies a MusicModelAdapter for
 * that bus and list type, hides the navigation bar, and gives the list a 10dp top gap with no
 * overscroll effect.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.tiktok.lite.R;

public abstract class AbstractMusicModelPage extends LightMusicListPage<MusicModel> {
    @Override
    public final BaseListAdapter3<MusicModel> createAdapter() {
        // Runs from inside the superclass constructor through initView. pageStore and listType are
        // assigned there before createAdapter, so they are already set at this point.
        MusicModelAdapter musicAdapter = new MusicModelAdapter(pageStore);
        musicAdapter.listType = listType;
        return musicAdapter;
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
    }

    public AbstractMusicModelPage(Context context, View view, MusicListLiteParams params, FeedPrefetchConfig loadMoreListener, MusicEventBus<MusicEvent> musicEventBus, int listType) {
        // This constructor sets loadingMode to 1, so the loading spinner shows at once.
        // R.string.ll2 becomes the default empty-state message.
        super(context, view, params, R.string.ll2, loadMoreListener, musicEventBus, listType);
        ViewUtils5.changeVisibility(navBar, View.GONE);
        ((ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams()).topMargin = (int) ViewVisibility4.dpToPx(10, recyclerView.getContext());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

}
