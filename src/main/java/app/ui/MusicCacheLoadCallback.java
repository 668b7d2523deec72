/*
 * Bridges a callback-style music load into a suspended coroutine: every callback resumes the
 * continuation with either the loaded AVMusic or null. Only a non-null music is also stored in the
 * service's musicCache under musicId, so a null load and a failure leave the cache untouched and
 * look the same to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.service.TemplateMusicServiceImpl;

public final class MusicCacheLoadCallback implements MusicCallbackApi {
    public final Continuation<AVMusic> continuation;
    public final TemplateMusicServiceImpl service;
    public final String musicId;

    public MusicCacheLoadCallback(CancellableContinuation continuation, TemplateMusicServiceImpl service, String musicId) {
        this.continuation = continuation;
        this.service = service;
        this.musicId = musicId;
    }

    @Override
    public final void onLoadSuccess(AVMusic music) {
        if (music != null) {
            Result.constructor_impl(music);
            this.continuation.resumeWith(music);
            this.service.musicCache.put(this.musicId, music);
            return;
        }
        Result.constructor_impl(music);
        this.continuation.resumeWith(music);
    }

    @Override
    public final void onLoadFail(Exception exception) {
        // The exception is not passed on; failure is signalled only by resuming with null.
        Result.constructor_impl(null);
        this.continuation.resumeWith(null);
    }
}
