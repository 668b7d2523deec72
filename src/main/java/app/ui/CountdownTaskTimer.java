/*
 * Runs a countdown that ticks once per second, with the tick and finish behaviour chosen by kind.
 * Kind 0 updates the message of a go-live dialog on each tick and dismisses it at the end. Kinds 1
 * and 2 pause music playback on their target at the end and notify an optional listener. The
 * target is stored as an Object and cast inside each static handler, so it must match the kind or
 * a ClassCastException is thrown. Any other kind does nothing.
 */
package app.ui;

import android.os.CountDownTimer;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.broadcast.interaction.widget.TryModeGoLiveWidget;
import com.ss.android.ugc.aweme.choosemusic.utils.ChooseMusicDownloadPlayHelper;
import com.ss.android.ugc.tiktok.lite.R;

/**
 * Timer shared by several countdowns; {@code kind} selects what happens on each tick and at the end.
 */
public class CountdownTaskTimer extends CountDownTimer {
    /**
     * Selects the handler pair: 0 is go-live, 1 is music preview, 2 is music player.
     */
    public final int kind;
    public Object target;

    public CountdownTaskTimer(TryModeGoLiveWidget tryModeGoLiveWidget, int i) {
        // The total is fixed at 5500 ms. The first tick reports about 5500 ms left, which
        // tickGoLive shows as 5 seconds.
        super(5500L, 1000L);
        kind = i;
        target = tryModeGoLiveWidget;
    }

    /**
     * Accepts any target and total duration, with the same 1000 ms tick interval.
     */
    public CountdownTaskTimer(Object obj, long j, int i) {
        super(j, 1000L);
        kind = i;
        target = obj;
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0:
                finishGoLive(this);
                return;
            case 1:
                finishMusicPreview(this);
                return;
            case 2:
                finishMusicPlayer(this);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        switch (kind) {
            case 0:
                tickGoLive(this, j);
                return;
            case 1:
                tickMusicPreview(this, j);
                return;
            case 2:
                tickMusicPlayer(this, j);
                return;
            default:
                return;
        }
    }

    /**
     * The flag is set before dismissEndDialog runs, so it is already true during that call.
     */
    public static final void finishGoLive(CountdownTaskTimer countdownTaskTimer) {
        TryModeGoLiveWidget tryModeGoLiveWidget = (TryModeGoLiveWidget) countdownTaskTimer.target;
        tryModeGoLiveWidget.countdownFinished = true;
        tryModeGoLiveWidget.dismissEndDialog();
    }

    public static final void tickGoLive(CountdownTaskTimer countdownTaskTimer, long j) {
        // The cast binds before the division, so j is truncated to an int first and then divided
        // with flooring. For example, 4999 ms becomes 4.
        int seconds = (int) j / 1000;
        LiveDialog liveDialog = ((TryModeGoLiveWidget) countdownTaskTimer.target).countdownDialog;
        String label;
        // When there is no dialog, the label is never formatted.
        if (liveDialog != null) {
            label = DisplayUtils3.getStringFormatted(R.string.wyh, seconds);
            liveDialog.setMessage(label);
        }
    }

    public static final void finishMusicPreview(CountdownTaskTimer countdownTaskTimer) {
        ((ChooseMusicDownloadPlayHelper) countdownTaskTimer.target).cutSameHelper.pause();
        MusicPlayHandler musicPlayHandler = ((ChooseMusicDownloadPlayHelper) countdownTaskTimer.target).avatarView;
        if (musicPlayHandler != null) {
            musicPlayHandler.onCountdownFinished();
        }
    }

    /**
     * Kinds 1 and 2 act only when the countdown finishes, so their tick handlers are empty.
     */
    public static final void tickMusicPreview(CountdownTaskTimer countdownTaskTimer, long j) {
    }

    public static final void finishMusicPlayer(CountdownTaskTimer countdownTaskTimer) {
        ((MusicPlayerHost) countdownTaskTimer.target).player.pause();
        // The listener is optional; when it is null, the player is still paused.
        PlayerListener10 playerListener10 = ((MusicPlayerHost) countdownTaskTimer.target).createInstallHeaderInterceptor;
        if (playerListener10 != null) {
            playerListener10.onCountdownFinished();
        }
    }

    public static final void tickMusicPlayer(CountdownTaskTimer countdownTaskTimer, long j) {
    }
}
