/*
 * Translates download events for one music model into MusicPlayState values on the helper's
 * LiveData. Start, progress, success and error each post a new state; success carries a
 * MusicPlayInfo built from the path and the stored fields. Cancel and metadata events post
 * nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.player.core.viewmodel.MusicPlayHelper;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import java.util.Map;

public final class MusicPlayCallback implements DownloadCallback17 {

    public final MusicPlayHelper playHelper;
    public final MusicModel musicModel;
    public final Boolean enabled;
    public final String source;

    public MusicPlayCallback(MusicPlayHelper helper, MusicModel musicModel, Boolean enabled, String source) {
        this.playHelper = helper;
        this.musicModel = musicModel;
        this.enabled = enabled;
        this.source = source;
    }

    @Override
    public void onStart() {
        // Android LiveData.setValue must be called on the main thread, unlike the postValue calls
        // in the other handlers.
        this.playHelper.stateLiveData.setValue(new MusicPlayState(1, 0, 12));
    }

    @Override
    public void onSuccess(String path, MusicWaveBean waveBean, Boolean success) {
        MusicPlayInfo info = new MusicPlayInfo(path, this.musicModel, this.enabled, this.source);
        // The success state carries progress 100 and the MusicPlayInfo; the incoming waveBean and
        // success arguments are not read.
        MusicPlayState state = new MusicPlayState(3, 100, 0, info);
        this.playHelper.stateLiveData.postValue(state);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onMetadata(Map metadata, Map unknowns) {
    }

    @Override
    public void onError(DownloadErrorInfo info) {
        // Errors post a progress of -1, and the error info is not read.
        this.playHelper.stateLiveData.postValue(new MusicPlayState(4, -1, 8));
    }

    @Override
    public void onProgress(int progress) {
        // The progress value is passed through unchanged as the state's second argument.
        this.playHelper.stateLiveData.postValue(new MusicPlayState(2, progress, 12));
    }
}
