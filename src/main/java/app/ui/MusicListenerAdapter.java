/*
 * Callback that passes only loaded music lists on to the controller held by the collect music
 * presenter. Confirm, retry, cancel and paged-load events are ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

public final class MusicListenerAdapter implements MusicListCallback {
    public final CollectMusicPresenter musicService;


    @Override
    public final void onLoaded(List<? extends MusicModel> musicList) {
        // The controller is read through the presenter's first property delegate. It may be null,
        // and then the loaded list is dropped without error.
        MusicPanelController value = (MusicPanelController) this.musicService.collectModule.getValue(this.musicService, CollectMusicPresenter.propertyDelegates[0]);
        if (value != null) {
            value.updateMusicList(musicList);
        }
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onPageLoaded(List<? extends MusicModel> newMusic, boolean isListEnd) {
    }

    public MusicListenerAdapter(CollectMusicPresenter collectMusicPresenter) {
        this.musicService = collectMusicPresenter;
    }
}
