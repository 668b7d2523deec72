/*
 * Handles the recent-music tab's list callbacks, forwarding them to the RecentTabController host,
 * its presenter, its config's UI state and the music event repository. Display names for event
 * reports are resolved by music id through the host's lazily obtained selection view model, and
 * they fall back to null when the id or the view model is missing. A click first blocks music
 * marked as not reusable. It then either reports and binds music the adapter already contains, or
 * refreshes the row and hands the click to the presenter. Showing an item applies it, while hiding
 * one emits the hide signal, selects the recent tab and reports a collect event.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicObject;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt;
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;

public final class RecentMusicActions implements MusicPanelCallback4 {
    public final RecentTabController host;

    public RecentMusicActions(RecentTabController host2) {
        this.host = host2;
    }

    @Override
    public final boolean isSelectionLocked() {
        return this.host.getConfig().uiState.isSelectionLocked();
    }

    @Override
    public final boolean isLoading() {
        return this.host.getConfig().uiState.isSimilarEnabled();
    }

    @Override
    public final boolean canUseCurrentMusic() {
        // Current music is unusable when its id appears in the config's excluded list; for
        // example, excludedIds ["a"] with current id "a" returns false. A missing buz model, music
        // object, id or list falls through to the UI state's usable flag.
        MusicBuzModel currentBuzModel = ((MusicPanelController) this.host.panelControllerLazy.getValue()).getMusicState().getCurrentBuzModel();
        if (currentBuzModel != null) {
            MusicObject music = currentBuzModel.music;
            if (music != null) {
                String mid = MusicBeanUtilKt.getMusicId(music);
                if (mid != null) {
                    // Music that is excluded for this page cannot be reused
                    List<String> excludedIds = this.host.getConfig().excludedIds;
                    if (excludedIds != null && excludedIds.contains(mid)) {
                        return false;
                    }
                }
            }
        }
        return this.host.getConfig().uiState.isCurrentUsable();
    }

    @Override
    public final void onMusicAwemeListLoaded(MusicModel musicModel, List<? extends Aweme> list, int pos) {
    }

    @Override
    public final void onAwemeMusicClick(Aweme aweme, MusicModel musicModel, int pos) {
    }

    @Override
    public final void onAwemeAction(int pos, Aweme aweme, String action) {
    }

    @Override
    public final void onMusicStarted(MusicModel musicModel, int pos) {
    }

    @Override
    public final void onMusicPlayed(MusicModel musicModel, int pos) {
        MusicPanelPresenter4 presenter = this.host.getPresenter();
        MusicTab tab = MusicTab.TAB_RECENT;
        String musicId = musicModel.getMusicId();
        MusicSelectionView viewModel;
        String name;
        // The name is resolved only when the music has an id and the view model exists. Otherwise
        // the report carries null alongside the "edit_page_recent" source.
        if (musicId != null && (viewModel = (MusicSelectionView) this.host.viewModelLazy.getValue()) != null) {
            name = viewModel.resolveName(musicId);
        } else {
            name = null;
        }
        presenter.reportMusicUse(musicModel, tab, pos, "edit_page_recent", name, null, null);
    }

    @Override
    public final int getMusicIndex(MusicModel musicModel) {
        return musicModel.getPresenterDuration();
    }

    @Override
    public final void onItemShow(int position, View view) {
        MusicModel item;
        BaseListAdapter baseListAdapter = this.host.pageAdapter;
        List data = baseListAdapter != null ? baseListAdapter.getData() : null;
        // With no adapter or no data the size stays 0, so every position fails the range check [0,
        // size).
        int size = 0;
        if (data != null) {
            size = data.size();
        }
        if (position < 0 || position >= size) {
            return;
        }
        BaseListAdapter baseListAdapter2 = this.host.pageAdapter;
        if (baseListAdapter2 != null) {
            List data2 = baseListAdapter2.getData();
            // The item is read again through ListProtector.get and applied through the presenter
            // against the host adapter.
            if (data2 != null && (item = (MusicModel) ListProtector.get(data2, position)) != null) {
                RecentTabController recentTabController = this.host;
                recentTabController.getPresenter().applyMusic(recentTabController.pageAdapter, item, null);
            }
        }
    }

    @Override
    public final void onIndexChanged(int i) {
    }

    @Override
    public final void onVideoMusicSelected(VideoMusicModel videoMusicModel, int i) {
    }

    @Override
    public final void onVideoMusicPlayed(VideoMusicModel videoMusicModel, int i) {
    }

    @Override
    public final void onVideoMusicChanged(VideoMusicModel videoMusicModel) {
    }

    @Override
    public final void onItemHide(int position, View view) {
        // Negative positions are ignored. Otherwise the hide signal is emitted before the recent
        // tab is selected in the UI state.
        if (position < 0) {
            return;
        }
        this.host.getPresenter().hideSignal.emit(Unit.INSTANCE);
        MusicUiState uiState = this.host.getConfig().uiState;
        MusicTab tab = MusicTab.TAB_RECENT;
        uiState.selectTab(tab.getStringValue());
        IMusicEventListener config = this.host.getConfig().musicRepo;
        // The collect report passes the presenter's selected music even when it is null, and its
        // name needs both an id and the view model.
        MusicModel selectedMusic = this.host.getPresenter().getSelectedMusic();
        String stringValue = tab.getStringValue();
        MusicModel selectedMusic2 = this.host.getPresenter().getSelectedMusic();
        String musicId;
        MusicSelectionView viewModel;
        String name;
        if (selectedMusic2 != null && (musicId = selectedMusic2.getMusicId()) != null
                && (viewModel = (MusicSelectionView) this.host.viewModelLazy.getValue()) != null) {
            name = viewModel.resolveName(musicId);
        } else {
            name = null;
        }
        config.onMusicCollect(selectedMusic, stringValue, name);
    }

    @Override
    public final void onItemClick(int position, View view) {
        List data;
        BaseListAdapter baseListAdapter = this.host.pageAdapter;
        if (baseListAdapter != null && (data = baseListAdapter.getData()) != null) {
            MusicModel musicModel = (MusicModel) ListUtils17.getItemAt(position, data);
            if (musicModel != null) {
                RecentTabController recentTabController = this.host;
                // Music flagged as not reusable shows a toast and logs an add_private_music event
                // with enter_from change_music_page. It then stops before any selection or report.
                if (musicModel.getMusic() != null) {
                    Music music = musicModel.getMusic();
                    if (music != null && music.isCanNotReuse()) {
                        CreativeToastBuilder creativeToastBuilder = new CreativeToastBuilder();
                        creativeToastBuilder.messageRes(R.string.g9j);
                        ToastHelper7.show(view, 3068, creativeToastBuilder);
                        ParamsBuilder paramsBuilder = new ParamsBuilder();
                        paramsBuilder.putSanitized("enter_from", "change_music_page");
                        EventTracker43.trackEventAll("add_private_music", paramsBuilder.params);
                        return;
                    }
                }
                MusicListAdapter musicListAdapter = recentTabController.pageAdapter;
                // A contained item needs a logged-in user, and logged-out users get no reaction.
                // When logged in, the click is reported with the resolved name and the music is
                // then bound to the host adapter.
                if (musicListAdapter != null && musicListAdapter.containsMusic(musicModel)) {
                    if (recentTabController.getConfig().isLoggedIn.invoke().booleanValue()) {
                        IMusicEventListener iMusicEventListener = recentTabController.getConfig().musicRepo;
                        String stringValue = MusicTab.TAB_RECENT.getStringValue();
                        MusicSelectionView viewModel = (MusicSelectionView) recentTabController.viewModelLazy.getValue();
                        iMusicEventListener.onMusicItemClick(musicModel, stringValue, position, viewModel != null ? viewModel.resolveName(musicModel.getMusicId()) : null);
                        recentTabController.getPresenter().bindMusic(recentTabController.pageAdapter, false, true, musicModel, true);
                        return;
                    }
                    return;
                }
                MusicListAdapter musicListAdapter2 = recentTabController.pageAdapter;
                // Items the adapter does not contain get their row refreshed, then go to the
                // presenter click under TAB_RECENT with true as the fourth argument.
                if (musicListAdapter2 != null) {
                    musicListAdapter2.refreshItem(position);
                }
                recentTabController.getPresenter().onMusicItemClick(position, musicModel, MusicTab.TAB_RECENT, true, null, false, null, null);
            }
        }
    }

    @Override
    public final void onItemLongClick(int i, View view) {
        // Unlike the show and hide handlers, a long press clears the music without checking the
        // position.
        this.host.getConfig().uiState.clearMusic();
    }

    @Override
    public final void onItemTouch(int i, View view) {
    }

    @Override
    public final void onPageChanged(int i) {
    }

    @Override
    public final void onMusicToggle(MusicModel musicModel, boolean z) {
        // Selection toggles go straight to the host with the model and flag unchanged.
        this.host.selectMusic(musicModel, z);
    }
}
