/*
 * Base for play-count listeners: holds an atomic count that starts at 1, ignores status, player
 * and state string events, and leaves the play callbacks to subclasses.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class PlayCountTracker implements FeedPlaybackEvents {
    public final AtomicInteger count = new AtomicInteger(1);

    @Override
    public final void onStatusEvent(String tag, String message) {
    }

    @Override
    public final void onPlayerEvent(String tag, String message) {
    }

    @Override
    public final void onPlayerStateEvent(String tag, String message) {
    }

    public final Integer getCount() {
        return Integer.valueOf(this.count.get());
    }
}
