/*
 * Named event that sends itself through EventBus2, either as a normal event or as a sticky one.
 * Both post methods return the same instance, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringEvent5 implements IEvent {
    public final String eventName;

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBus2.send(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBus2.sendSticky(this);
        return this;
    }

    public StringEvent5(String eventName) {
        this.eventName = eventName;
    }
}
