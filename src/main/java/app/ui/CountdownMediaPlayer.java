/*
 * Wraps a MediaPlayer created for one Uri, together with a handler that runs its progress
 * runnable. CountdownPlayerCallback creates and starts it, and CountdownScene pauses and resumes
 * it. release can be called any number of times but only acts the first time.
 */
package app.ui;

import Y.ARunnableS42S0101000_32;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class CountdownMediaPlayer {
    public CountdownSceneHolder sceneHolder;
    public ARunnableS42S0101000_32 progressRunnable;
    public boolean isReleased;
    public final BPEAHandler handler = new BPEAHandler();
    public final MediaPlayer player;

    public CountdownMediaPlayer(Context context, Uri uri) {
        // MediaPlayer.create returns null when no player can be made, so player may be null and
        // every caller checks it.
        this.player = MediaPlayer.create(context, uri);
    }

    public final void release() {
        if (!this.isReleased) {
            // The flag is set before the null check, so a player that was never created still
            // counts as released.
            this.isReleased = true;
            MediaPlayer mediaPlayer = this.player;
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.release();
            ARunnableS42S0101000_32 runnable = this.progressRunnable;
            if (runnable != null) {
                this.handler.removeCallbacks(runnable);
            }
        }
    }
}
