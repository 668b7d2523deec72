/*
 * Fans each MusicCallback event out to two listeners, so one load or download can notify both.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

/**
 * Forwards every callback method to two delegates in order (first, then second).
 */
public final class CompositeMusicCallback implements MusicCallback {

    /**
     * Neither delegate is null-checked, so both must be non-null or each event throws
     * NullPointerException.
     */
    public final MusicCallback second;
    public final MusicCallback first;

    /**
     * The first argument must be a PrimaryMusicCallback, which the assignment shows is a
     * MusicCallback.
     */
    public CompositeMusicCallback(PrimaryMusicCallback first, MusicCallback second) {
        this.first = first;
        this.second = second;
    }

    /**
     * If the first delegate throws, the second is not called for that event; the same holds for
     * each method below.
     */
    @Override public void onError(Integer errorCode, String errorMsg) {
        first.onError(errorCode, errorMsg);
        second.onError(errorCode, errorMsg);
    }

    @Override public void onLoadMusicFail(Exception exception) {
        first.onLoadMusicFail(exception);
        second.onLoadMusicFail(exception);
    }

    @Override public void onFinish() {
        first.onFinish();
        second.onFinish();
    }

    @Override public void onLoadMusicSuccess(AVMusic music) {
        first.onLoadMusicSuccess(music);
        second.onLoadMusicSuccess(music);
    }

    @Override public void onPrepare() {
        first.onPrepare();
        second.onPrepare();
    }

    /**
     * All four arguments pass through unchanged, so fromCache and autoPlay keep the caller's
     * values.
     */
    @Override public void onMusicReady(AVMusic music, String path, boolean fromCache, boolean autoPlay) {
        first.onMusicReady(music, path, fromCache, autoPlay);
        second.onMusicReady(music, path, fromCache, autoPlay);
    }

    @Override public void onCancel() {
        first.onCancel();
        second.onCancel();
    }

    @Override public void onDownloadSuccess() {
        first.onDownloadSuccess();
        second.onDownloadSuccess();
    }

    @Override public void onProgress(int percent) {
        first.onProgress(percent);
        second.onProgress(percent);
    }
}
