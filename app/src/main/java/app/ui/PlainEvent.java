/*
 * Payload-free event that posts itself through EventBus2, normally or sticky, and returns itself
 * so calls chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PlainEvent implements IEvent {
    @Override
    public final IEvent post() {
        EventBus2.send(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.sendSticky(this);
        return this;
    }
}
