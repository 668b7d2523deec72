/*
 * A payload-free event bus signal. post sends it to EventPoster as a normal event and postSticky
 * as a sticky one, and both return the same instance.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FeedSignalEvent implements IEvent {

    @Override
    public final IEvent post() {
        EventPoster.post(FeedSignalEvent.this);
        return FeedSignalEvent.this;
    }

    @Override
    public final IEvent postSticky() {
        EventPoster.postSticky(FeedSignalEvent.this);
        return FeedSignalEvent.this;
    }
}
