/*
 * Routes list events from the AI music tab to the AiMusicPresenter's panel context, view model,
 * adapter and the shared MusicPanelPresenter. A click on the row that is already current toggles
 * playback. A click on any other row refreshes merged-music data, checks for a local copy, tells
 * the popup listener and selects the item through the panel presenter. onIndexChanged flips an
 * item's smart-extended flag, reselects it and reports the change. The panel presenter and adapter
 * can be null, so each use is guarded, and several listener callbacks are left empty on this tab.
 */
package app.ui;

import android.view.View;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.music.service.IMusicService;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.VideoMusicModel;

import java.util.List;

import kotlin.Unit;

public final class AiMusicTabCallback implements MusicActionListener {
    /**
     * Set once in the constructor; every non-empty callback reads its state through this
     * presenter.
     */
    public final AiMusicPresenter presenter;

    /**
     * Aweme, page, touch, load-start and video-music callbacks are accepted and ignored on this
     * tab.
     */
    @Override
    public void onAwemeAction(int i, Aweme aweme, String str) {
    }

    @Override
    public void onAwemeMusicClick(Aweme aweme, MusicModel musicModel, int i) {
    }

    @Override
    public void onItemTouch(int i, View view) {
    }

    @Override
    public void onMusicAwemeListLoaded(MusicModel musicModel, List<? extends Aweme> list, int i) {
    }

    @Override
    public void onMusicStarted(MusicModel musicModel, int i) {
    }

    @Override
    public void onPageChanged(int i) {
    }

    @Override
    public void onVideoMusicChanged(VideoMusicModel videoMusicModel) {
    }

    @Override
    public void onVideoMusicPlayed(VideoMusicModel videoMusicModel, int i) {
    }

    @Override
    public void onVideoMusicSelected(VideoMusicModel videoMusicModel, int i) {
    }

    public AiMusicTabCallback(AiMusicPresenter aiMusicPresenter) {
        this.presenter = aiMusicPresenter;
    }

    @Override
    public boolean isAutoPlayEnabled() {
        // Auto-play follows the panel view's setting.
        return presenter.getPanelContext().panelView.isAutoPlayEnabled();
    }

    @Override
    public boolean isCurrentMusicUsable() {
        // A current music whose id appears in the panel context's unusableMusicIds is unusable no
        // matter what the panel view says. A null list means nothing is excluded, and the panel
        // view then decides.
        String musicId = MusicIdUtils.getMusicId(presenter.getViewModel().getMusicState().getCurrentMusic());
        List<String> list = presenter.getPanelContext().unusableMusicIds;
        if (list == null || !list.contains(musicId)) {
            return presenter.getPanelContext().panelView.isCurrentMusicUsable();
        }
        return false;
    }

    @Override
    public boolean isLoading() {
        return presenter.getPanelContext().panelView.isLoading();
    }

    @Override
    public int getMusicIndex(MusicModel musicModel) {
        // Positions come from the view model's ordering of the music list.
        return presenter.getViewModel().indexOfMusic(musicModel);
    }

    @Override
    public void onItemClick(int position, View view) {
        // Negative positions are ignored, and a null item from getOrNull ends the click with no
        // effect.
        if (position < 0) {
            return;
        }
        MusicModel musicModel = (MusicModel) ListUtils.getOrNull(position, presenter.musicListState.musicList);
        if (musicModel == null) {
            return;
        }
        MusicListAdapter musicListAdapter = presenter.musicAdapter;
        // A null adapter counts as "not current", so the click falls through to the selection
        // path.
        boolean isCurrentMusic = musicListAdapter != null && musicListAdapter.isCurrentMusic(musicModel);
        String musicPath = null;
        if (isCurrentMusic) {
            // When playback toggling is disabled, clicking the playing row does nothing, and
            // merged music is not updated either.
            if (!((Boolean) presenter.getPanelContext().isPlaybackToggleEnabled.invoke()).booleanValue()) {
                return;
            }
            // With the flag on, the test is made on the clicked musicModel, not on each merged
            // entry. The loop therefore updates either all merged entries or none of them.
            if (AbTestHelper.isEnabled()) {
                for (MusicModel mergedMusic : musicModel.getMergedMusicList()) {
                    if (!VoiceMusicUtilsKt.isVoiceMusic(musicModel)) {
                        AiMusicPresenter.updateMergedMusic(mergedMusic);
                    }
                }
            } else {
                for (MusicModel mergedMusic : musicModel.getMergedMusicList()) {
                    AiMusicPresenter.updateMergedMusic(mergedMusic);
                }
            }
            // The click is reported before playback is toggled, so the event describes the state
            // as it was at the moment of the click.
            presenter.getPanelContext().eventListener.reportPlayingMusicClick(musicModel, MusicTab.TAB_AI.getStringValue(), position, null);
            MusicPanelPresenter musicPanelPresenter = presenter.panelPresenter;
            if (musicPanelPresenter != null) {
                musicPanelPresenter.togglePlayback(presenter.musicAdapter, false, true, musicModel, true);
                return;
            }
            return;
        }
        // The same merged-music update as the current-item branch runs before a new item is
        // selected.
        if (AbTestHelper.isEnabled()) {
            for (MusicModel mergedMusic : musicModel.getMergedMusicList()) {
                if (!VoiceMusicUtilsKt.isVoiceMusic(musicModel)) {
                    AiMusicPresenter.updateMergedMusic(mergedMusic);
                }
            }
        } else {
            for (MusicModel mergedMusic : musicModel.getMergedMusicList()) {
                AiMusicPresenter.updateMergedMusic(mergedMusic);
            }
        }
        // Clears the non-recommended-tab flag because this selection comes from the AI tab.
        musicModel.setMusicSelectedFromNonRecommendedTab(false);
        // musicPath stays null when the music service is unavailable.
        IMusicService iMusicService = (IMusicService) presenter.musicService.getValue();
        if (iMusicService != null) {
            musicPath = iMusicService.getLocalMusicPath(musicModel);
        }
        boolean isCached = FileHelper.exists(musicPath);
        // Only an uncached item's row is refreshed. The assignment reloads musicListAdapter from
        // the presenter before it is used.
        if (!isCached && (musicListAdapter = presenter.musicAdapter) != null) {
            musicListAdapter.refreshItem(position);
        }
        // The popup listener is told whether the chosen music is already on disk.
        PopupListener popupListener = presenter.getViewModel().getPopupListener();
        if (popupListener != null) {
            popupListener.setMusicCached(isCached);
        }
        MusicPanelPresenter musicPanelPresenter2 = presenter.panelPresenter;
        if (musicPanelPresenter2 != null) {
            // Selection goes through the shared panel presenter and is tagged with TAB_AI.
            musicPanelPresenter2.selectMusicItem(position, musicModel, MusicTab.TAB_AI, true, null, false, null, null);
        }
        // The smart-extend show event is only sent for items that have a non-empty smart-extend
        // list.
        List<MusicModel> smartExtendMusicList = musicModel.getSmartExtendMusicList();
        if (smartExtendMusicList == null || smartExtendMusicList.isEmpty()) {
            return;
        }
        presenter.getPanelContext().eventListener.reportSmartExtend(musicModel, MusicTab.TAB_AI.getStringValue(), "smart_extend_show", musicModel.isSmartExtended());
    }

    @Override
    public void onItemHide(int i, View view) {
        // Negative positions are ignored. Otherwise a refresh event is posted, the AI tab is
        // reselected and the page's current music is reported.
        if (i < 0) {
            return;
        }
        AiMusicPresenter aiMusicPresenter = this.presenter;
        aiMusicPresenter.getPagePresenter().refreshEvent.post(Unit.INSTANCE);
        aiMusicPresenter.getPanelContext().panelView.selectTab(MusicTab.TAB_AI.getStringValue());
        aiMusicPresenter.getPanelContext().eventListener.reportCurrentMusic(aiMusicPresenter.getPagePresenter().getCurrentMusic(), MusicTab.TAB_AI.getStringValue(), null);
    }

    @Override
    public void onItemShow(int i, View view) {
        if (i < 0) {
            return;
        }
        // Unlike onItemClick, this lookup has no null check, so showItem receives whatever
        // ListProtector.get returns.
        MusicModel musicModel = (MusicModel) ListProtector.get(this.presenter.musicListState.musicList, i);
        MusicPanelPresenter musicPanelPresenter = this.presenter.panelPresenter;
        if (musicPanelPresenter != null) {
            musicPanelPresenter.showItem(this.presenter.musicAdapter, musicModel, null);
        }
    }

    @Override
    public void onItemLongClick(int i, View view) {
        if (i < 0) {
            return;
        }
        // The looked-up item is discarded; a long press only notifies the panel view.
        ListProtector.get(this.presenter.musicListState.musicList, i);
        this.presenter.getPanelContext().panelView.onItemLongPress();
    }

    @Override
    public void selectMusic(MusicModel musicModel, boolean z) {
        this.presenter.selectMusic(musicModel, z);
    }

    @Override
    public void onMusicPlayed(MusicModel musicModel, int i) {
        // Plays when either the panel context's current tab or the panel presenter's current tab
        // is TAB_AI; otherwise the event is dropped.
        if (this.presenter.getPanelContext().currentTab != MusicTab.TAB_AI) {
            MusicPanelPresenter musicPanelPresenter = this.presenter.panelPresenter;
            if ((musicPanelPresenter != null ? musicPanelPresenter.getCurrentTab() : null) == MusicTab.TAB_AI && musicPanelPresenter != null) {
                musicPanelPresenter.playMusic(musicModel, MusicTab.TAB_AI, i, null, null, null, null);
                return;
            }
            return;
        }
        MusicPanelPresenter musicPanelPresenter2 = this.presenter.panelPresenter;
        if (musicPanelPresenter2 != null) {
            musicPanelPresenter2.playMusic(musicModel, MusicTab.TAB_AI, i, null, null, null, null);
        }
    }

    @Override
    public void onIndexChanged(int i) {
        // Negative positions and null items are ignored.
        if (i < 0) {
            return;
        }
        MusicModel musicModel = (MusicModel) ListUtils.getOrNull(i, this.presenter.musicListState.musicList);
        if (musicModel == null) {
            return;
        }
        // Flips the flag, so a repeated index change expands and collapses the item alternately.
        musicModel.setSmartExtended(!musicModel.isSmartExtended());
        MusicListAdapter musicListAdapter = this.presenter.musicAdapter;
        if (musicListAdapter != null) {
            musicListAdapter.refreshItem(i);
        }
        MusicPanelPresenter musicPanelPresenter = this.presenter.panelPresenter;
        if (musicPanelPresenter != null) {
            // Reselects with the fourth argument false, unlike the true used on a click.
            musicPanelPresenter.selectMusicItem(i, musicModel, MusicTab.TAB_AI, false, null, false, null, null);
        }
        if (musicPanelPresenter != null) {
            // Both events are reported against the panel presenter's selected music, but carry the
            // toggled item's new smart-extended value. Nothing is reported when no music is
            // selected.
            MusicModel selectedMusic = musicPanelPresenter.getSelectedMusic();
            if (selectedMusic == null) {
                return;
            }
            this.presenter.getPanelContext().eventListener.reportSmartExtend(selectedMusic, MusicTab.TAB_AI.getStringValue(), "smart_extend_click", musicModel.isSmartExtended());
            this.presenter.getPanelContext().eventListener.reportSmartExtend(selectedMusic, MusicTab.TAB_AI.getStringValue(), "smart_extend_show", musicModel.isSmartExtended());
        }
    }
}
