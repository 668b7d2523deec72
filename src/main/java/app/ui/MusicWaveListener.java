/*
 * Translates wave download events into MusicCallback calls. Start becomes onPrepare and progress
 * passes through. An error ends with onFinish then onError, and a success ends with
 * onDownloadSuccess then onMusicReady.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

/**
 * Download/wave listener that bridges {@link MusicCallback} with the wave
 * download pipeline's {@link MusicDownloadCallbackApi}.
 */
public final class MusicWaveListener implements MusicDownloadCallbackApi {

    public final AVMusic music;
    public final MusicCallback callback;

    public MusicWaveListener(MusicCallbackDelegate callback, AVMusic music) {
        this.callback = callback;
        this.music = music;
    }

    /**
     * The download side's finish event is ignored, so onFinish is sent only on error.
     */
    @Override public void onFinish(boolean cancelled) {}

    @Override public void onError(Integer errorCode, String errorMsg) {
        if (callback != null) {
            callback.onFinish();
        }
        if (callback != null) {
            callback.onError(errorCode, errorMsg);
        }
    }

    @Override public void onSuccess(String path, MusicWaveBean wave) {
        if (callback != null) {
            callback.onDownloadSuccess();
        }
        if (callback != null) {
            // Both fromCache and autoPlay are always false here, and the music is the one given at
            // construction.
            callback.onMusicReady(music, path, false, false);
        }
    }

    @Override public void onProgress(int percent) {
        if (callback != null) {
            callback.onProgress(percent);
        }
    }

    @Override public void onStart() {
        if (callback != null) {
            callback.onPrepare();
        }
    }
}
