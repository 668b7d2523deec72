/*
 * Receives the AI music tab's list callbacks and routes them to the hosting panel, its presenter,
 * the list controller and the music event repository held in the host's params. It keeps no state
 * of its own: each callback reads the current flags, the current list and the adapter from its
 * collaborators at call time. An item click takes one of two paths, depending on whether the
 * adapter already contains the music, and both paths reset trim info on the merged music list
 * before reporting. An index change toggles the item's smart-extended flag, refreshes the row and
 * logs two events. Several callbacks have empty bodies.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.service.IMusicService;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel;

import java.util.List;

public final class AiMusicActions implements MusicExpandCallback {
    public final MusicListPanel host;
    public final MusicListController listController;

    public AiMusicActions(MusicListPanel host2, MusicListController listController2) {
        this.host = host2;
        this.listController = listController2;
    }

    @Override
    public final boolean isSelectionLocked() {
        // Selection lock comes from the list controller's config, while the loading flag below
        // reads the similar-enabled state from the host params instead.
        return this.listController.config.uiState.isSelectionLocked();
    }

    @Override
    public final boolean isLoading() {
        return this.host.getParams().uiState.isSimilarEnabled();
    }

    @Override
    public final boolean canUseCurrentMusic() {
        return this.listController.canUseCurrentMusic();
    }

    @Override
    public final void onMusicToggle(MusicModel musicModel, boolean z) {
        this.host.selectMusic(musicModel, z);
    }

    @Override
    public final void onMusicPlayed(MusicModel musicModel, int pos) {
        // The use report goes out under TAB_AI in two cases: the panel's default tab is AI, or
        // another default tab is set and the presenter's current tab is AI. With no presenter,
        // nothing is reported.
        MusicTab defaultTab = this.host.getParams().defaultTab;
        MusicTab aiTab = MusicTab.TAB_AI;
        if (defaultTab != aiTab) {
            // Only report when the AI tab is the one currently shown
            MusicPanelPresenter4 musicPanelPresenter4 = this.host.presenter;
            if ((musicPanelPresenter4 != null ? musicPanelPresenter4.getCurrentTab() : null) == aiTab) {
                MusicPanelPresenter4 musicPanelPresenter42 = this.host.presenter;
                if (musicPanelPresenter42 != null) {
                    musicPanelPresenter42.reportMusicUse(musicModel, aiTab, pos, null, null, null, null);
                }
            }
        } else {
            // When AI is the default tab, the presenter's current tab is not checked at all.
            MusicPanelPresenter4 musicPanelPresenter4 = this.host.presenter;
            if (musicPanelPresenter4 != null) {
                musicPanelPresenter4.reportMusicUse(musicModel, aiTab, pos, null, null, null, null);
            }
        }
    }

    @Override
    public final int getMusicIndex(MusicModel musicModel) {
        // The index is looked up by the panel controller resolved through the host's lazy holder,
        // not by the list controller.
        return ((MusicPanelController) this.host.musicRepoLazy.getValue()).indexOfMusic(musicModel);
    }

    @Override
    public final void onItemShow(int position, View view) {
        this.listController.trackItemShow(position);
    }

    @Override
    public final void onItemClick(int position, View view) {
        // A negative position, a missing current list or a null item from getItemAt ends the click
        // with no side effect.
        if (position < 0) {
            return;
        }
        List<MusicModel> currentMusicList = this.host.getCurrentMusicList();
        if (currentMusicList == null) {
            return;
        }
        MusicModel musicModel = (MusicModel) ListUtils17.getItemAt(position, currentMusicList);
        if (musicModel == null) {
            return;
        }
        MusicListAdapter musicAdapter = this.host.musicAdapter;
        // If the adapter reports the music as contained, the click takes the repository-and-bind
        // path below. A null adapter counts as not contained.
        boolean contains = musicAdapter != null && musicAdapter.containsMusic(musicModel);
        if (contains) {
            // Logged-out users get no reaction on this path, not even the trim reset.
            if (!this.host.getParams().isLoggedIn.invoke().booleanValue()) {
                return;
            }
            // With the cut-music flag on, trim info is reset for every merged entry unless the
            // clicked music is auto music. With the flag off, every merged entry is reset.
            if (CutMusicFlags.isEnabled()) {
                for (MusicModel musicModel2 : musicModel.getMergedMusicList()) {
                    if (!VoiceMusicUtilsKt.isAutoMusic(musicModel)) {
                        MusicListPanel.resetTrimInfo(musicModel2);
                    }
                }
            } else {
                for (MusicModel resetTrimInfo : musicModel.getMergedMusicList()) {
                    MusicListPanel.resetTrimInfo(resetTrimInfo);
                }
            }
            // The click is reported to the repository under the AI tab string before the presenter
            // binds the music to the host adapter.
            this.host.getParams().musicRepo.onMusicItemClick(musicModel, MusicTab.TAB_AI.getStringValue(), position, null);
            MusicListPanel musicListPanel = this.host;
            MusicPanelPresenter4 musicPanelPresenter4 = musicListPanel.presenter;
            if (musicPanelPresenter4 != null) {
                musicPanelPresenter4.bindMusic(musicListPanel.musicAdapter, false, true, musicModel, true);
            }
            return;
        }
        if (CutMusicFlags.isEnabled()) {
            for (MusicModel musicModel3 : musicModel.getMergedMusicList()) {
                if (!VoiceMusicUtilsKt.isAutoMusic(musicModel)) {
                    MusicListPanel.resetTrimInfo(musicModel3);
                }
            }
        } else {
            for (MusicModel resetTrimInfo2 : musicModel.getMergedMusicList()) {
                MusicListPanel.resetTrimInfo(resetTrimInfo2);
            }
        }
        IMusicService it = (IMusicService) this.host.serviceLazy.getValue();
        // isEmpty is computed from the resolved path, and a null service passes null to the check.
        // Only a non-empty result refreshes the row, and the same flag is pushed to the popup
        // listener as its checked state.
        boolean isEmpty = FileUtils5.isEmpty(it != null ? it.resolveMusicPath(musicModel) : null);
        if (!isEmpty) {
            MusicListAdapter musicListAdapter2 = this.host.musicAdapter;
            if (musicListAdapter2 != null) {
                musicListAdapter2.refreshItem(position);
            }
        }
        PopupListener3 popupListener = ((MusicPanelController) this.host.musicRepoLazy.getValue()).getPopupListener();
        if (popupListener != null) {
            popupListener.setChecked(isEmpty);
        }
        MusicPanelPresenter4 musicPanelPresenter42 = this.host.presenter;
        if (musicPanelPresenter42 != null) {
            // This click passes true as the fourth argument, where onIndexChanged passes false for
            // the same presenter call.
            musicPanelPresenter42.onMusicItemClick(position, musicModel, MusicTab.TAB_AI, true, null, false, null, null);
        }
        List<MusicModel> smartExtendMusicList = musicModel.getSmartExtendMusicList();
        // The smart-extend show event is logged only for music with a non-empty extension list,
        // and it carries the current extended flag.
        if (smartExtendMusicList != null && !smartExtendMusicList.isEmpty()) {
            this.host.getParams().musicRepo.onMusicPlay(musicModel, MusicTab.TAB_AI.getStringValue(), "smart_extend_show", musicModel.isSmartExtended());
        }
    }

    @Override
    public final void onItemLongClick(int position, View view) {
        if (position < 0) {
            return;
        }
        // A long press on any non-negative position clears the selected music in the list
        // controller's UI state; the view is not used.
        this.listController.config.uiState.clearMusic();
    }

    @Override
    public final void onItemHide(int pos, View view) {
        this.listController.trackItemHide(pos);
    }

    @Override
    public final void onItemTouch(int i, View view) {
    }

    @Override
    public final void onPageChanged(int i) {
    }

    @Override
    public final void onIndexChanged(int position) {
        if (position >= 0) {
            List<MusicModel> currentMusicList = this.host.getCurrentMusicList();
            if (currentMusicList != null) {
                MusicModel musicModel = (MusicModel) ListUtils17.getItemAt(position, currentMusicList);
                if (musicModel != null) {
                    // The toggle flips the flag, for example false becomes true, and that new
                    // value is what the refresh, the presenter and both events below see.
                    musicModel.setSmartExtended(!musicModel.isSmartExtended());
                    MusicListAdapter musicListAdapter = this.host.musicAdapter;
                    if (musicListAdapter != null) {
                        musicListAdapter.refreshItem(position);
                    }
                    MusicPanelPresenter4 musicPanelPresenter4 = this.host.presenter;
                    if (musicPanelPresenter4 != null) {
                        musicPanelPresenter4.onMusicItemClick(position, musicModel, MusicTab.TAB_AI, false, null, false, null, null);
                    }
                    MusicPanelPresenter4 musicPanelPresenter42 = this.host.presenter;
                    if (musicPanelPresenter42 != null) {
                        // Both events are logged for the presenter's selected music, which can
                        // differ from the toggled item, yet they carry the toggled item's flag.
                        // With no presenter or no selection, nothing is logged.
                        MusicModel selectedMusic = musicPanelPresenter42.getSelectedMusic();
                        if (selectedMusic != null) {
                            this.host.getParams().musicRepo.onMusicPlay(selectedMusic, MusicTab.TAB_AI.getStringValue(), "smart_extend_click", musicModel.isSmartExtended());
                            this.host.getParams().musicRepo.onMusicPlay(selectedMusic, MusicTab.TAB_AI.getStringValue(), "smart_extend_show", musicModel.isSmartExtended());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onMusicAwemeListLoaded(MusicModel musicModel, List<? extends Aweme> list, int i) {
    }

    @Override
    public final void onAwemeMusicClick(Aweme aweme, MusicModel musicModel, int i) {
    }

    @Override
    public final void onAwemeAction(int pos, Aweme aweme, String str) {
    }

    @Override
    public final void onMusicStarted(MusicModel musicModel, int pos) {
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
}
