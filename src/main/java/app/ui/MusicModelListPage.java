/*
 * A plain MusicModel list page. It builds a MusicModelAdapter on the event bus and copies its list
 * type and load-more switch to the adapter.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public final class MusicModelListPage extends LightMusicListPage<MusicModel> {
    /**
     * Has no initializer, and createAdapter runs inside the superclass constructor. The adapter
     * therefore copies false here, and later assignments do not reach it.
     */
    public boolean loadMoreEnabled;

    @Override
    public final BaseListAdapter3<MusicModel> createAdapter() {
        MusicModelAdapter musicAdapter = new MusicModelAdapter(pageStore, 0);
        musicAdapter.loadMoreEnabled = loadMoreEnabled;
        musicAdapter.listType = listType;
        return musicAdapter;
    }

    @Override
    public final void onDataLoaded(List<MusicModel> list, boolean z) {
        super.onDataLoaded(list, z);
    }

    /**
     * Uses loadingMode 0 and R.string.k7r as the empty text.
     */
    public MusicModelListPage(Context context, View view, MusicListLiteParams params, FeedPrefetchConfig loadMoreListener, MusicEventBus pageStore, int listType) {
        super(context, view, params, loadMoreListener, pageStore, listType);
    }

    /**
     * Uses loadingMode 1, so the spinner shows at once, with the caller's empty text.
     */
    public MusicModelListPage(Context context, View view, MusicListLiteParams params, int emptyTextRes, FeedPrefetchConfig loadMoreListener, MusicEventBus<MusicEvent> musicEventBus, int listType) {
        super(context, view, params, emptyTextRes, loadMoreListener, musicEventBus, listType);
    }
}
