/*
 * Adapts FetchListener to MusicCallback. Failures pass through with the same exception, and each
 * successful MusicModel is converted by a fresh MusicModelToAVMusicConverter before it is handed
 * on with its string.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicFilterCallbackAdapter implements FetchListener {
    public final MusicCallback callback;

    public MusicFilterCallbackAdapter(MusicCallback musicCallback) {
        this.callback = musicCallback;
    }

    @Override // app.ui.FetchListener
    public final void onFailed(Exception exc) {
        this.callback.onFailed(exc);
    }

    @Override // app.ui.FetchListener
    public final void onSuccess(MusicModel musicModel, String str) {
        this.callback.onMusicReady(new MusicModelToAVMusicConverter().apply(musicModel), str);
    }
}
