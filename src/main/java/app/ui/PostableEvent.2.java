package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * Event that posts itself. Both methods return this, so calls can be chained.
 */
public final class PostableEvent implements IEvent {
    @Override
    public final IEvent post() {
        EventBusHelper.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBusHelper.postSticky(this);
        return this;
    }
}
