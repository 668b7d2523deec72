/*
 * Event with no payload; post and postSticky hand it to EventBus2 and return it so calls can be
 * chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PostableEvent19 implements IEvent {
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
