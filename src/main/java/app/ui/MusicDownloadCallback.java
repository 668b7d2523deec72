/*
 * Turns the end of a music resource download into a result on a ResultChannel. Success sends one
 * (progress, music) pair and closes the channel; failure is passed back to the
 * SoundSyncMusicListener as an error.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;

import kotlin.Pair;

public final class MusicDownloadCallback extends MusicDownloadCallbackBase {
    public final ResultChannel<Pair<Integer, ? extends AVMusic>> callback;

    public final SoundSyncMusicListener downloader;
    public final AVMusic music;
    public final boolean pending;

    public MusicDownloadCallback(ResultChannel<? super Pair<Integer, ? extends AVMusic>> channel, boolean pending, AVMusic music, SoundSyncMusicListener soundSyncMusicListener) {
        super();
        this.callback = (ResultChannel<Pair<Integer, ? extends AVMusic>>) (ResultChannel) channel;
        this.pending = pending;
        this.music = music;
        this.downloader = soundSyncMusicListener;
    }

    @Override
    public final void onComplete(AVMusic downloadedMusic, boolean succeeded) {
        if (succeeded) {
            ResultChannel<Pair<Integer, ? extends AVMusic>> channel = this.callback;
            // For example, pending true sends (-1, music) and pending false sends (100, music);
            // the music sent is the one given to the constructor, not the onComplete argument.
            int progress = this.pending ? -1 : 100;
            channel.resume(new Pair(Integer.valueOf(progress), this.music));
            BeanSubscriber.close(this.callback);
            return;
        }
        // With a null code, the listener reports -1, and its message ends in "- algorithm".
        this.downloader.onError(null, "algorithm");
    }
}
