/*
 * Adapts an audio music panel to the music panel controller contract. Loop, recommend and lock are
 * fixed off, progress and both flags return null, and four lifecycle hooks do nothing. The
 * remaining members read the edit model fetched from the panel, or delegate to the panel and to a
 * MusicBuzHandler built once in the constructor. updateMusicList replaces the panel's loader,
 * cancelling any earlier one.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.service.IMusicService;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public final class MusicSelectionCallbacks implements MusicPanelController {
    public final AudioMusicPanel audioPanel;
    public final EditorContext2 editorContext;
    public final MusicBuzHandler musicHandler;

    @Override
    public final BehaviorSubject2<Integer> getProgressStream() {
        return null;
    }

    @Override
    public final Boolean getPendingFlag() {
        return null;
    }

    @Override
    public final Boolean getEnabledFlag() {
        return null;
    }

    @Override
    public final boolean isCollectionEnabled() {
        // Availability of lyric editing decides the result; with no edit model the result is
        // false.
        VideoPublishEditModel editModel17 = AudioMusicPanel.getEditModel17();
        if (editModel17 != null) {
            return EditModelUtils.canUseLyricEdit(editModel17);
        }
        return false;
    }

    @Override
    public final boolean isLoopEnabled() {
        return false;
    }

    @Override
    public final boolean isRecommendEnabled() {
        return false;
    }

    @Override
    public final boolean isSelectionLocked() {
        return false;
    }

    @Override
    public final void clearAll() {
    }

    @Override
    public final void refreshMusic() {
    }

    @Override
    public final void resetState() {
    }

    @Override
    public final void retry() {
    }

    @Override
    public final MusicModel transformMusic(MusicModel musicModel) {
        return musicModel;
    }

    @Override
    public final PopupListener3 getPopupListener() {
        // A new tracker is created on every call, so callers never share one instance.
        return new DurationTracker3(audioPanel, editorContext);
    }

    @Override
    public final boolean hasMoreMusic() {
        // Returns true only when an edit model exists and the photo edit entry is shown for it.
        VideoPublishEditModel editModel17 = AudioMusicPanel.getEditModel17();
        if (editModel17 != null) {
            return VideoEditPageUtils.isPhotoEditEntryShown(editModel17);
        }
        return false;
    }

    @Override
    public final int indexOfMusic(MusicModel musicModel) {
        // When the helper check, the conversion and the loop test all pass, the value comes from
        // the edit's music model via getBuzMusicDuration; otherwise it is the model's presenter
        // duration.
        if (AbTestHelper3.isEnabled() && new MusicModelToAVMusicConverter().apply(musicModel) != null
                && VoiceMusicUtilsKt.isLoopMusic(musicModel)) {
            VideoPublishEditModel editModel17 = AudioMusicPanel.getEditModel17();
            CreativeModel creativeModel;
            MusicBuzModel getBuzModel;
            // A missing edit model or creative model passes a null music model on to the duration
            // lookup.
            if (editModel17 != null && (creativeModel = editModel17.creativeModel) != null) {
                getBuzModel = creativeModel.musicBuzModel;
            } else {
                getBuzModel = null;
            }
            return MusicDurationKt.getBuzMusicDuration(getBuzModel, musicModel, null);
        }
        return musicModel.getPresenterDuration();
    }

    @Override
    public final AutoMusicListener getMusicState() {
        // Returns the same handler instance on every call.
        return musicHandler;
    }

    @Override
    public final MusicPanelOptions getPanelState() {
        // Builds options with all boolean arguments false and a float of 0; the last integer
        // argument is passed unchanged.
        return new MusicPanelOptions(false, false, false, 0.0f, false, false, false, false, 8191);
    }

    @Override
    public final MusicEditApi getResultHolder() {
        return audioPanel.getPanelState();
    }

    @Override
    public final void updateMusicList(List<? extends MusicModel> list) {
        // Cancels and clears the previous loader first, so a new list never leaves the old loader
        // running.
        CancellableLoader currentLoader = audioPanel.callback;
        if (currentLoader != null) {
            currentLoader.cancel();
            audioPanel.callback = null;
        }
        AudioMusicPanel audioMusicPanel = audioPanel;
        IMusicService iMusicService = ServiceManager.get().getService(IMusicService.class);
        // The new loader is built from the application context and the given list; it is started
        // below only if the service returned one.
        audioMusicPanel.callback = iMusicService.createLoader(AppContextHolder19.getAppContext(), list);
        CancellableLoader currentLoader2 = audioPanel.callback;
        if (currentLoader2 != null) {
            currentLoader2.load();
        }
    }

    public MusicSelectionCallbacks(AudioMusicPanel audioMusicPanel, EditorContext2 editorContext) {
        this.audioPanel = audioMusicPanel;
        this.editorContext = editorContext;
        // The handler is created once, here, and shares the same audio panel.
        this.musicHandler = new MusicBuzHandler(audioMusicPanel);
    }
}
