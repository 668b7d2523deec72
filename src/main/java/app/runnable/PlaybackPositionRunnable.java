/*
 * Runs one of three playback jobs chosen by taskId. Jobs 0 and 1 pass a PlayInfo and start
 * position to PlayerController.dispatchRenderReady; they differ in the flag passed and in which
 * field holds each object. Job 2 checks the playback position once a second through the holder's
 * handler. It runs the holder's callback once a threshold is reached or playback jumps back.
 */
package app.runnable;

import app.ui.AdUtils2;
import app.ui.ExceptionFilter;
import app.ui.MainPlayerHolder;
import app.ui.MusicPlayer;
import app.ui.PlayInfo;
import app.ui.PlayerCallbackHolder;
import app.ui.PlayerManager2;
import app.ui.PlaybackProgress;
import app.ui.SecondaryPlayerHolder;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import com.ss.android.ugc.aweme.feed.controller.PlayerController;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public class PlaybackPositionRunnable implements Runnable {
    public final int taskId;
    /**
     * Start position for jobs 0 and 1. For job 2 it is the last position sampled, and it starts at
     * 0 when built by the second constructor.
     */
    public long position;
    public Object player;
    public Object renderSession;

    public PlaybackPositionRunnable(PlayerController playerController, PlayInfo playInfo, long j, int i) {
        this.taskId = i;
        // Job 0 keeps the controller in player and the PlayInfo in renderSession. Every other
        // taskId stores them the other way round, which is what case 1 of run reads.
        if (i != 0) {
            this.renderSession = playerController;
            this.player = playInfo;
            this.position = j;
            return;
        }
        this.player = playerController;
        this.renderSession = playInfo;
        this.position = j;
    }

    public PlaybackPositionRunnable(PlayerCallbackHolder playerCallbackHolder, int i) {
        this.taskId = i;
        this.player = playerCallbackHolder;
        // Snapshot of the holder's aweme at creation. checkPlaybackPosition stops polling silently
        // once the holder points at a different one.
        this.renderSession = playerCallbackHolder.aweme;
    }

    public final void run() {
        // taskId selects which of the merged tasks this instance runs
        switch (this.taskId) {
            case 0:
                PlaybackPositionRunnable playbackPositionRunnable = this;
                TraceLogger.begin("PlayerController@7763.onRenderReady$2");
                try {
                    ((PlayerController) playbackPositionRunnable.player).dispatchRenderReady((PlayInfo) playbackPositionRunnable.renderSession, playbackPositionRunnable.position, false);
                } catch (Throwable th) {
                    if (!ExceptionFilter.shouldSwallow(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("PlayerController@7763.onRenderReady$2");
                return;
            case 1:
                PlayerController playerController = (PlayerController) this.renderSession;
                PlayInfo playInfo = (PlayInfo) this.player;
                long startPosition = this.position;
                // getClass throws NullPointerException if renderSession is null, before the trace
                // marker opens. This case has no ExceptionFilter wrapper, so any throwable
                // propagates.
                playerController.getClass();
                TraceLogger.begin("PlayerController@7763.onRenderReady$1L");
                playerController.dispatchRenderReady(playInfo, startPosition, true);
                TraceLogger.end("PlayerController@7763.onRenderReady$1L");
                return;
            case 2:
                TraceLogger.begin("PlayVideoHelper@dceb.tryRunCallback$1");
                try {
                    checkPlaybackPosition();
                } catch (Throwable th3) {
                    if (!ExceptionFilter.shouldSwallow(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("PlayVideoHelper@dceb.tryRunCallback$1");
                return;
            default:
                return;
        }
    }

    public final void checkPlaybackPosition() {
        if ((Aweme) this.renderSession == ((PlayerCallbackHolder) this.player).aweme) {
            MusicPlayer mainPlayer = MainPlayerHolder.get();
            PlaybackProgress secondaryPlayer = SecondaryPlayerHolder.get();
            long currentPosition;
            // The main player is used only when AdUtils2 selects it for this aweme and it exists.
            // Then comes the secondary player under the same rule, else the PlayerManager2
            // singleton. Negative readings are clamped to 0.
            if (AdUtils2.usesMainPlayer(((PlayerCallbackHolder) this.player).aweme) && mainPlayer != null) {
                currentPosition = mainPlayer.getCurrentPosition();
            } else if (AdUtils2.usesSecondaryPlayer(((PlayerCallbackHolder) this.player).aweme) && secondaryPlayer != null) {
                currentPosition = secondaryPlayer.getCurrentPosition();
            } else {
                currentPosition = PlayerManager2.getInstance().getCurrentPosition();
            }
            if (currentPosition < 0L) {
                currentPosition = 0L;
            }
            // Worked example with threshold 5000: previous 4000 and current 4800 reschedules, and
            // current 5100 fires. A seek from 4800 back to 200 also fires.
            PlayerCallbackHolder playerCallbackHolder = (PlayerCallbackHolder) this.player;
            playerCallbackHolder.getClass();
            // Taken once the threshold is reached, or when the position moved back with a positive threshold
            if (currentPosition >= playerCallbackHolder.threshold || currentPosition < this.position && playerCallbackHolder.threshold > 0) {
                Runnable runnable = playerCallbackHolder.callback;
                if (runnable != null) {
                    try {
                        // Only an Exception is reported and swallowed here, so an Error escapes to
                        // the filter in run. The callback is cleared either way, so it runs at
                        // most once.
                        runnable.run();
                    } catch (Exception e) {
                        ViewUtils5.reportException(e);
                    }
                }
                ((PlayerCallbackHolder) this.player).callback = null;
                return;
            }
            // Not yet due: stores this sample for the next backward-jump check and runs this same
            // instance again in 1000 ms on the holder's handler.
            this.position = currentPosition;
            ViewUtils5.postDelayed(1000L, playerCallbackHolder.handler, this);
        }
    }

    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
