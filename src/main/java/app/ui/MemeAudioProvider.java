/*
 * Fetches music through the shared music service by suspending the caller until the request's
 * callback answers, and create returns this instance, so the provider is itself the plugin.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

public final class MemeAudioProvider implements MusicFetcher, AbilityProvider4 {
    @Override
    public final EditorPlugin create() {
        return this;
    }

    @Override
    public final Object fetchMusic(Context context, AVMusic music, DownloadMusicDoProcessContinuation continuation) {
        // The intercepted continuation is wrapped and handed to the callback, and await yields
        // either a result or the suspended marker.
        ResultContinuation bu = new ResultContinuation(ContinuationHelper.intercepted(continuation));
        MusicServiceHolder.INSTANCE.getMusicService().requestMusic("pp_meme_audio", context, music, 0, false, new MusicCallback2(bu), false);
        Object await = bu.await();
        // When the call suspends, the caller's continuation is passed to probeSuspended before the
        // marker is returned.
        if (await == SuspendMarkers.getCoroutineSuspended()) {
            ContinuationUtils.probeSuspended(continuation);
        }
        return await;
    }
}
