package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * This event has no fields. post and postSticky both go through EventBus2 and return this same
 * instance.
 */
public final class FeedEventC implements IEvent {

    public FeedEventC() {
    }

    /**
     * Post event synchronously. Returns this event for method chaining.
     */
    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    /**
     * Post event as sticky. Returns this event for method chaining.
     */
    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
