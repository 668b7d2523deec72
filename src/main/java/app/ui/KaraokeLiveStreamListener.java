/*
 * Bridges live-stream lifecycle callbacks to a KaraokeViewModel. Pause, stop and release each call
 * pause(false), start only logs, and resume restarts playback that was flagged as user-paused and
 * re-announces any song that is playing.
 */
package app.ui;

import com.bytedance.android.live.effect.karaoke.viewmodels.KaraokeViewModel;

public final class KaraokeLiveStreamListener implements LifecycleCallback3 {
    public final KaraokeViewModel viewModel;

    public KaraokeLiveStreamListener(KaraokeViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void onPause() {
        Logger20.log("KaraokeViewModel#LiveStreamListener", "onPause");
        viewModel.pause(false);
    }

    @Override
    public final void onRelease() {
        Logger20.log("KaraokeViewModel#LiveStreamListener", "onRelease");
        viewModel.pause(false);
    }

    @Override
    public final void onResume() {
        Logger20.log("KaraokeViewModel#LiveStreamListener", StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("onResume: ").append(viewModel.pausedByUser)));
        boolean pausedByUser = viewModel.pausedByUser;
        // When pausedByUser is set, the player restarts at its current index. The flag is then
        // cleared in every case, so a later resume does not restart again.
        if (pausedByUser) {
            KaraokePlayer karaokePlayer = this.viewModel.getKaraokePlayer();
            int index = karaokePlayer.currentIndex;
            karaokePlayer.playAt(index, false);
        }
        this.viewModel.pausedByUser = false;
        boolean isPlaying = this.viewModel.getKaraokePlayer().playing;
        // This is checked after any restart, so a song that was just resumed is announced. The
        // command carries the current song id, or -1 when there is no current song.
        if (isPlaying) {
            KaraokePlayer karaokePlayer = this.viewModel.getKaraokePlayer();
            PlayingSong currentSong = karaokePlayer.getCurrentSong();
            KaraokeCommand command = new KaraokeCommand(
                KaraokeAction.PLAY, 
                currentSong != null ? currentSong.songId : -1L
            );
            this.viewModel.postEvent(command);
        }
    }

    @Override
    public final void onStart() {
        Logger20.log("KaraokeViewModel#LiveStreamListener", "onStart");
    }

    @Override
    public final void onStop() {
        Logger20.log("KaraokeViewModel#LiveStreamListener", "onStop");
        viewModel.pause(false);
    }
}
