/*
 * Carries out play, seek and stop requests for the countdown scene. When FaceFlagGate is enabled,
 * music plays through the controller's MusicPlaybackController and a ProgressUpdater watches its
 * progress. Otherwise each play replaces the scene's CountdownMediaPlayer with a new one and posts
 * its progress runnable. Seeks write the position and the clamped range into the scene, where
 * CountdownControlCallback reads them when the countdown ends.
 */
package app.ui;

import Y.ARunnableS42S0101000_32;

import android.media.MediaPlayer;

import com.bytedance.mt.protector.impl.UriProtector;

public final class CountdownPlayerCallback implements CountdownTimer2 {
    public final CountdownScene scene;

    public CountdownPlayerCallback(CountdownScene c) {
        this.scene = c;
    }

    @Override
    public final void onPlay(int plan, int start, String url) {
        // Nothing plays without a URL or once the scene has lost its activity.
        if (url == null || ContextUtils2.getActivity(this.scene) == null) {
            return;
        }
        if (FaceFlagGate.isEnabled()) {
            // Setting isPlaying lets CountdownScene.onResume resume controller music later.
            this.scene.isPlaying = true;
            MusicPlaybackController musicController = this.scene.controller.getMusicController();
            if (musicController != null) {
                // The first int is the segment start and the second is its end; the second also
                // becomes the ProgressUpdater limit below.
                musicController.playSegment(plan, start);
            }
            MusicPlaybackController musicController2 = this.scene.controller.getMusicController();
            if (musicController2 != null) {
                musicController2.setProgressListener(new ProgressUpdater(start, this.scene));
                return;
            }
            return;
        }
        CountdownMediaPlayer countdownMediaPlayer = this.scene.musicPlayer;
        // The previous player is released before it is replaced.
        if (countdownMediaPlayer != null) {
            countdownMediaPlayer.release();
        }
        this.scene.musicPlayer = new CountdownMediaPlayer(this.scene.requireSceneContext(), UriProtector.parse(url));
        CountdownScene countdownScene = this.scene;
        CountdownMediaPlayer countdownMediaPlayer2 = countdownScene.musicPlayer;
        if (countdownMediaPlayer2 != null) {
            countdownMediaPlayer2.sceneHolder = new CountdownSceneHolder(countdownScene);
            MediaPlayer mediaPlayer = countdownMediaPlayer2.player;
            if (mediaPlayer != null) {
                // Here the first int is the seek position, and the second is handed to the
                // progress runnable.
                mediaPlayer.seekTo(plan);
                mediaPlayer.start();
                countdownMediaPlayer2.progressRunnable = new ARunnableS42S0101000_32(start, countdownMediaPlayer2, 4);
                ViewUtils2.postToHandler(countdownMediaPlayer2.handler, countdownMediaPlayer2.progressRunnable);
            }
        }
    }

    @Override
    public final void onSeek(int i, long start, long end) {
        this.scene.playbackPosition = i;
        // The start is capped at the max duration: with maxDurationMs 15000 and start 20000,
        // countdownStartMs becomes 15000, while end is stored as given.
        this.scene.countdownStartMs = Math.min(this.scene.maxDurationMs, start);
        this.scene.countdownEndMs = end;
        CountDownView4 countDownView4 = this.scene.countDownView;
        if (countDownView4 != null) {
            // Only the position goes to the view; the range is kept for onCountDownEnd.
            countDownView4.updateProgress(i, 0, false);
        }
    }

    @Override
    public final void onStop() {
        // The controller's music is stopped only when the gate is on, but a local player is
        // released whenever one exists.
        if (FaceFlagGate.isEnabled()) {
            MusicPlaybackController musicController = this.scene.controller.getMusicController();
            if (musicController != null) {
                musicController.stop();
            }
            this.scene.isPlaying = false;
        }
        CountdownMediaPlayer countdownMediaPlayer = this.scene.musicPlayer;
        if (countdownMediaPlayer != null) {
            countdownMediaPlayer.release();
        }
    }
}
