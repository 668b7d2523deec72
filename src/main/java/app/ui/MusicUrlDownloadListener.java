/*
 * Turns the callbacks of a download by URL into values on a CoroutineScope2 sink. Progress ticks
 * become pairs of the progress value and null. onMusicReady stores the local path on the model it
 * receives, emits a pair of 100 and that model, then cleans up. onError ends the sink with a
 * RuntimeException whose message holds the id, URL, error code and error message. onSuccess,
 * onFailure and the lifecycle events do nothing, so only onMusicReady and onError finish the
 * exchange.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import kotlin.Pair;

/*
 * Callback for a music download by URL: forwards progress and the
 * downloaded music into the CoroutineScope2 sink.
 */
public final class MusicUrlDownloadListener implements MusicCallback {

    public final CoroutineScope2<Pair<Integer, ? extends AVMusic>> continuation;
    public final String musicId;
    public final String musicUrl;

    @Override
    public void onPrepare() { /* no-op */ }

    @Override
    public void onStart() { /* no-op */ }

    @Override
    public void onProgress(int progress) {
        continuation.emit(new Pair<>(progress, null));
    }

    @Override
    public void onSuccess(AVMusic musicModel) { /* no-op */ }

    @Override
    public void onFailure(Exception ex) { /* no-op */ }

    @Override
    public void onError(Integer errorCode, String errorMessage) {
        continuation.resumeWithException(
                new RuntimeException(
                        "456, musicId= " + musicId
                                + ", musicUrl= " + musicUrl
                                + ", errCode= " + errorCode
                                + ", errMsg= " + errorMessage));
    }

    @Override
    public void onCancel() { /* no-op */ }

    @Override
    public void onMusicReady(
            AVMusic musicModel, String localPath,
            boolean badNetwork, boolean isFallback) {
        // The model comes from the callback and not from a field, so a null model throws
        // NullPointerException here, before anything is emitted.
        musicModel.path = localPath;
        continuation.emit(new Pair<>(100, musicModel));
        CallbackCleanup.cleanup(continuation);
    }

    @Override
    public void onDownloadSuccess() { /* no-op */ }

    public MusicUrlDownloadListener(
            CoroutineScope2<? super Pair<Integer, ? extends AVMusic>> continuation,
            String musicId, String musicUrl) {
        this.continuation = (CoroutineScope2<Pair<Integer, ? extends AVMusic>>) continuation;
        this.musicId      = musicId;
        this.musicUrl     = musicUrl;
    }
}
