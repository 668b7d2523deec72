/*
 * A payload-free event bus message. post and postSticky pass it to EventPoster as a normal or a
 * sticky event, and each returns the event itself.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FeedPostEvent implements IEvent {

    @Override
    public final IEvent post() {
        EventPoster.post(FeedPostEvent.this);
        return FeedPostEvent.this;
    }

    @Override
    public final IEvent postSticky() {
        EventPoster.postSticky(FeedPostEvent.this);
        return FeedPostEvent.this;
    }
}
