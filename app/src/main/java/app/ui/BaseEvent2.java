/*
 * Event whose post and postSticky hand the event to EventBus2's normal or sticky publish, then
 * return the same instance for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BaseEvent2 implements IEvent {
    @Override
    public final IEvent post() {
        EventBus2.publish(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.publishSticky(this);
        return this;
    }
}
