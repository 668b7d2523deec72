/*
 * Turns scroll state changes into playback actions and PlayerStateEvent posts. onStateChanged
 * takes a state i and a sub-state i2: state 9 with i2 of 1 pauses the player, state 1 can schedule
 * delayed runnables on the main-looper handler, and states 1, 7 and 10 with i2 of 4 schedule
 * another runnable on a fresh handler. wasPlaying links a state 1 change that found the player
 * playing to a later state 1, sub-state 4 change.
 */
package app.ui;

import Y.ARunnableS112S0100000_27;
import Y.ARunnableS85S0000000_12;
import Y.ARunnableS93S0200000_27;

import android.app.Activity;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.video.IPlayerManagerService;
import com.ss.android.ugc.playerkit.videoview.VideoViewComponent;

import java.lang.ref.Reference;

public class AdPlaybackController implements ScrollStateListener {

    /**
     * Left null by the no-argument constructor and not read by onStateChanged.
     */
    public Activity activity = null;
    /**
     * Built on the main looper; both 500 ms runnables are posted through it.
     */
    public final BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());
    /**
     * Set when a (1, 1) change finds the player playing and read on a later (1, 4) change; nothing
     * in this class clears it.
     */
    public boolean wasPlaying = false;

    public AdPlaybackController() {

    }

    public AdPlaybackController(Activity activity) {

        this.activity = activity;
    }

    @Override
    public final void onStateChanged(int i, int i2) {
        // Looked up on each call and may be null.
        IPlayerManagerService spi = PluggableExtentionKt.pluggableSpi(IPlayerManagerService.class);
        if (i != 9) {
            if (i == 1) {
                // Only a playing player schedules the 500 ms runnable and sets wasPlaying; the
                // event is posted either way.
                if (i2 == 1) {
                    if (spi != null && spi.isPlaying()) {
                        HandlerUtils.postDelayed(500L, handler, new ARunnableS112S0100000_27(spi, 213));
                        wasPlaying = true;
                    }
                    EventBus2.post(new PlayerStateEvent(true));
                    // Returns so the shared i2 == 1 post further down does not send a second
                    // event.
                    return;
                } else if (i2 == 4) {
                    if (wasPlaying) {
                        HandlerUtils.postDelayed(500L, handler, new ARunnableS93S0200000_27(spi, this, 78));
                    }
                }
            }
            // Example: (1, 4) after a playing (1, 1) queues the 500 ms runnable above and this 200
            // ms one; (7, 4) queues only this one.
            if (i == 1 || i == 7 || i == 10) {
                if (i2 == 4) {
                    HandlerUtils.postDelayed(200L, new BPEAHandler(), new ARunnableS85S0000000_12(7));
                }
            }
            // Any other state with i2 == 1 still posts the event; other sub-states post nothing.
            if (i2 != 1) {
                return;
            }
            EventBus2.post(new PlayerStateEvent(true));
        } else if (i2 == 1) {
            if (spi != null) {
                spi.pause();
                spi.pauseAll();
            } else {
                // Without the service, pauses the VideoViewComponent held by PlayerHolder4; an
                // empty or cleared reference skips the pause, but the event is still posted.
                Reference reference = PlayerHolder4.INSTANCE.playerReference;
                VideoViewComponent videoViewComponent = reference != null ? (VideoViewComponent) reference.get() : null;
                if (videoViewComponent != null) {
                    videoViewComponent.pause();
                }
            }
            EventBus2.post(new PlayerStateEvent(true));
        }
    }
}
