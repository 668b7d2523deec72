/*
 * Singleton event that sends itself through EventBus2, as either a normal or a sticky post, and
 * returns itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EventBusEvent2 implements IEvent {

    public static final EventBusEvent2 INSTANCE = new EventBusEvent2();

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
