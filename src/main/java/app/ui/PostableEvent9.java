/*
 * Event that posts itself on the event bus, either normally or as sticky, and returns itself so
 * calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostableEvent9 implements IEvent {
    @Override
    public final IEvent post() {
        EventBusWrapper.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBusWrapper.postSticky(this);
        return this;
    }
}
