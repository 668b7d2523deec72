/*
 * Event for an event bus: post and postSticky hand this instance to EventBus2 and return it so
 * calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class InboxEvent implements IEvent {

    @Override
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
