/*
 * Event with no payload; post and postSticky forward this instance to EventBus2 and return it for
 * chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EmptyEvent6 implements IEvent {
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
