/*
 * Passes music download callbacks into a CoroutineScope2 sink. Each progress callback emits a pair
 * of that progress value and null. On success it writes the local path into the held AVMusic,
 * emits a pair of 100 and the music, and then runs cleanup on the sink. An error ends the sink
 * with a RuntimeException naming only the music id, and the start and finish callbacks are
 * ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

import kotlin.Pair;

/*
 * Download listener that forwards progress and the downloaded music
 * into the CoroutineScope2 sink.
 */
public final class MusicDownloadProgressListenerAlt
        implements MusicDownloadCallbackApi {

    public final CoroutineScope2<Pair<Integer, ? extends AVMusic>> continuation;
    public final String   musicId;
    public final AVMusic music;

    @Override
    public void onStart() { /* no-op */ }

    @Override
    public void onProgress(int progress) {
        continuation.emit(new Pair<>(progress, null));
    }

    @Override
    public void onFinish(boolean success) { /* no-op */ }

    @Override
    public void onError(Integer errorCode, String errorMessage) {
        continuation.resumeWithException(
                new RuntimeException("123, " + musicId));
    }

    @Override
    public void onSuccess(String localPath, MusicWaveBean waveBean) {
        // The path is written first, so the music inside the emitted pair already points at the
        // downloaded file.
        music.path = localPath;
        continuation.emit(new Pair<>(100, music));
        CallbackCleanup.cleanup(continuation);
    }

    public MusicDownloadProgressListenerAlt(
            CoroutineScope2<? super Pair<Integer, ? extends AVMusic>> continuation,
            String musicId, AVMusic music) {
        this.continuation = (CoroutineScope2<Pair<Integer, ? extends AVMusic>>) continuation;
        this.musicId      = musicId;
        this.music        = music;
    }
}
