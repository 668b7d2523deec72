/*
 * Bridges a callback-based music download to a suspended coroutine: both outcomes become a
 * MusicResponse tagged with the request id and music, and resume the stored continuation normally.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.services.external.MusicResponse;
import com.ss.android.ugc.aweme.shortvideo.model.MusicWaveBean;

// 音乐下载回调适配器
public final class MusicFetchCallback5 implements MusicDownloadCallbackApi {
    public final String requestId;
    public final AVMusic music;
    public final Continuation<MusicResponse> continuation;

    public MusicFetchCallback5(String requestId, AVMusic music, ResumableContinuation continuation) {
        this.requestId = requestId;
        this.music = music;
        this.continuation = continuation;
    }

    /**
     * Busy, progress and start notifications are ignored.
     */
    public void onBusyChanged(boolean z) {
    }

    public void onProgress(int i) {
    }

    public void onStart() {
    }

    public void onError(Integer num, String str) {
        Continuation<MusicResponse> continuation = this.continuation;
        // Failure is delivered as a value carrying the error code and an Exception built from the
        // message, not as a thrown exception.
        MusicResponse musicResponse = new MusicResponse(num, this.requestId, new Exception(str), this.music, null, false);
        Result2.constructor_impl(musicResponse);
        // A coroutine continuation may be resumed only once, so at most one of onError or
        // onSuccess should run per instance.
        continuation.resumeWith(musicResponse);
    }

    public void onSuccess(String str, MusicWaveBean musicWaveBean) {
        Continuation<MusicResponse> continuation = this.continuation;
        // Success uses code 0 and carries the string argument where the error would be; the wave
        // data is dropped.
        MusicResponse musicResponse = new MusicResponse(0, this.requestId, null, this.music, str, false);
        Result2.constructor_impl(musicResponse);
        continuation.resumeWith(musicResponse);
    }
}
