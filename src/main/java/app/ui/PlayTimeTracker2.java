/*
 * Base for play-time listeners: holds an atomic start time that begins at -1, ignores status,
 * player and state string events, and reset puts the value back to -1.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicLong;

public abstract class PlayTimeTracker2 implements FeedPlaybackEvents {
    public final AtomicLong startTime = new AtomicLong(-1L);

    @Override
    public final void onStatusEvent(String tag, String message) {
    }

    @Override
    public final void onPlayerEvent(String tag, String message) {
    }

    @Override
    public final void onPlayerStateEvent(String tag, String message) {
    }

    public final void reset() {
        this.startTime.set(-1L);
    }
}
