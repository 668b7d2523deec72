package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

// Event that posts itself through the event bus
public final class EventPoster4 implements IEvent {

    /**
     * Each method returns this, so a post call can be chained.
     */
    @Override
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
