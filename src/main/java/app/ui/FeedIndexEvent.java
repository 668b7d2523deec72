/*
 * An event bus message that carries a single int index. post and postSticky hand the event to
 * EventPoster as a normal or a sticky event.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FeedIndexEvent implements IEvent {
    public final int index;

    public FeedIndexEvent(int index) {
        this.index = index;
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Returns this same instance, so the result can be chained or kept after posting.
     */
    @Override
    public final IEvent post() {
        EventPoster.post(FeedIndexEvent.this);
        return FeedIndexEvent.this;
    }

    @Override
    public final IEvent postSticky() {
        EventPoster.postSticky(FeedIndexEvent.this);
        return FeedIndexEvent.this;
    }
}
