/*
 * Backs the recorder's music panel with the recorder's choose-music controller. Most feature
 * queries return constant false or null values. The collect-music flags are read and set through
 * the null-checked chain of snapshot, creative model, initial model and collect music model, and
 * any missing link turns the call into a no-op or a null result. Music refresh and the progress
 * stream come from the controller's panel config, when one is present.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CollectMusicModel;
import com.ss.android.ugc.aweme.creative.model.CreativeInitialModel;
import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.gamora.recorder.choosemusic.RecordChooseMusicController;

import java.util.List;

public final class RecordMusicPanelState implements MusicPanelController {
    public final RecordChooseMusicController controller;

    public RecordMusicPanelState(RecordChooseMusicController controller) {
        this.controller = controller;
    }

    @Override
    public MusicModel resolveMusic(MusicModel music) {
        // The music is returned unchanged.
        return music;
    }

    @Override
    public boolean hasMoreMusic() {
        // This implementation always reports that there is no more music.
        return false;
    }

    @Override
    public void retry() {
        // Despite the method's name, this only marks the collect badge as shown. It does nothing
        // when any link in the chain is null.
        ShortVideoContext context = controller.shortVideoContextSnapshot;
        if (context != null) {
            CreativeModel creativeModel = context.creativeModel;
            if (creativeModel != null) {
                CreativeInitialModel initialModel = creativeModel.initialModel;
                if (initialModel != null) {
                    CollectMusicModel collectMusicModel = initialModel.collectMusicModel;
                    if (collectMusicModel != null) collectMusicModel.setHasShowedCollectBadge(true);
                }
            }
        }
    }

    @Override
    public void resetState() {
        // This only marks the collect tab as entered. It does nothing when any link in the chain
        // is null.
        ShortVideoContext context = controller.shortVideoContextSnapshot;
        if (context != null) {
            CreativeModel creativeModel = context.creativeModel;
            if (creativeModel != null) {
                CreativeInitialModel initialModel = creativeModel.initialModel;
                if (initialModel != null) {
                    CollectMusicModel collectMusicModel = initialModel.collectMusicModel;
                    if (collectMusicModel != null) collectMusicModel.setHasEnterCollectTab(true);
                }
            }
        }
    }

    @Override
    public void updateMusicList(List<? extends MusicModel> list) {
    }

    @Override
    public void refreshMusic() {
        // Without a panel config, the refresh does nothing.
        ApiComponent panelConfig = controller.musicPanelConfig;
        if (panelConfig != null) {
            panelConfig.refreshMusic();
        }
    }

    @Override
    public MusicEditApi getResultHolder() {
        // This implementation always returns null.
        return null;
    }

    @Override
    public BehaviorSubject2<Integer> getProgressStream() {
        ApiComponent panelConfig = controller.musicPanelConfig;
        // Callers must handle null, which is returned when there is no panel config.
        return panelConfig != null ? panelConfig.getProgressStream() : null;
    }

    /**
     * A new applier is created on each call. Every applier reads the controller's snapshot
     * whenever it is used.
     */
    @Override public AutoMusicListener getMusicState() { return new RecordMusicApplier(controller); }

    @Override
    public MusicPanelOptions getPanelState() {
        // The options are built from all-false flags and zero, together with the constant last
        // argument.
        return new MusicPanelOptions(false, false, false, 0.0F, false, false, false, false, 8191);
    }

    @Override
    public boolean isSelectionLocked() {
        return false;
    }

    @Override
    public Boolean getPendingFlag() {
        // Returns the collect-tab-entered flag that resetState sets. Returns null when any link in
        // the chain is missing.
        ShortVideoContext context = controller.shortVideoContextSnapshot;
        if (context != null) {
            CreativeModel creativeModel = context.creativeModel;
            if (creativeModel != null) {
                CreativeInitialModel initialModel = creativeModel.initialModel;
                if (initialModel != null) {
                    CollectMusicModel collectMusicModel = initialModel.collectMusicModel;
                    if (collectMusicModel != null) return collectMusicModel.getHasEnterCollectTab();
                }
            }
        }
        return null;
    }

    @Override
    public Boolean getEnabledFlag() {
        // Returns the collect-badge-shown flag that retry sets. Returns null when any link in the
        // chain is missing.
        ShortVideoContext context = controller.shortVideoContextSnapshot;
        if (context != null) {
            CreativeModel creativeModel = context.creativeModel;
            if (creativeModel != null) {
                CreativeInitialModel initialModel = creativeModel.initialModel;
                if (initialModel != null) {
                    CollectMusicModel collectMusicModel = initialModel.collectMusicModel;
                    if (collectMusicModel != null) return collectMusicModel.getHasShowedCollectBadge();
                }
            }
        }
        return null;
    }

    @Override
    public PopupListener3 getPopupListener() {
        return null;
    }

    @Override
    public boolean isCollectionEnabled() {
        return false;
    }

    @Override
    public boolean isEffectMusicEnabled() {
        return false;
    }

    @Override
    public boolean isRecommendEnabled() {
        return false;
    }

    @Override
    public int indexOfMusic(MusicModel music) {
        // Despite its name, this returns a duration. A resolved duration is used only when cut
        // music is enabled, the legacy mapper yields a value and the source is auto. In every
        // other case the music's presenter duration is used. In the resolved case the snapshot is
        // dereferenced without a null check.
        if (AbTestHelper3.isCutMusicEnabled()) {
            if (new LegacyAvMusicMapper().apply(music) != null && MusicSourceChecks.isAutoSource(music)) {
                CreativeModel creativeModel = controller.shortVideoContextSnapshot.creativeModel;
                return MusicDurationKt.resolveDuration(creativeModel.musicBuzModel, music, null);
            }
        }
        return music.getPresenterDuration();
    }

    @Override
    public void clearAll() {
        // The only effect is calling openMusicPanel with false.
        controller.openMusicPanel(false);
    }
}
