/*
 * An IEvent carrying an event name; post and postSticky hand this same event to EventBus2 and
 * return it so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class NamedEvent2 implements IEvent {
    public final String eventName;

    public NamedEvent2(String eventName) {
        this.eventName = eventName;
    }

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
