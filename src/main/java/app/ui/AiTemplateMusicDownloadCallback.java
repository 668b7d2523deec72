package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import kotlin.Pair;

/*
 * Music fetch callback for the ai_template scene: once the AVMusic is known,
 * it downloads the music file through the music service with a
 * MusicDownloadProgressListener.
 */
public final class AiTemplateMusicDownloadCallback implements MusicCallbackApi {

    public final CoroutineScope2<Pair<Integer, ? extends AVMusic>> continuation;
    public final String                            musicId;
    public final Context                           context;

    @Override
    public void onFailure(Exception e) {
        // Only the musicId reaches the sink here; the exception e itself is not passed on.
        continuation.resumeWithException(new RuntimeException("456, " + musicId));
    }

    @Override
    public void onSuccess(AVMusic music) {
        // A null music ends the flow with an exception before any download starts, so the listener
        // is never built around a null AVMusic.
        if (music == null) {
            continuation.resumeWithException(new RuntimeException(
                    "downloadMusic failed, music " + musicId));
            return;
        }

        // Hand off to the global music service to actually download the file.
        MusicService svc = MusicServiceHolder.INSTANCE.getMusicService();
        String scene = "ai_template";
        Context ctx  = context;
        // The listener gets this same continuation, so download progress and the final music go
        // into the sink this callback was built with.
        svc.downloadMusic(scene, ctx, music, 0, false,
                new MusicDownloadProgressListener(continuation, musicId, music),
                false);
    }

    public AiTemplateMusicDownloadCallback(
            CoroutineScope2<? super Pair<Integer, ? extends AVMusic>> continuation,
            String musicId, Context context) {
        // The cast is unchecked; it holds because this class only passes values into the sink and
        // never reads from it.
        this.continuation = (CoroutineScope2<Pair<Integer, ? extends AVMusic>>) continuation;
        this.musicId      = musicId;
        this.context      = context;
    }
}
