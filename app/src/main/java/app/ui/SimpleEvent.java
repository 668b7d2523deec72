package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

/**
 * Both methods return this so a post can be chained.
 */
public final class SimpleEvent implements IEvent {
    public final String name;
    public final boolean sticky;

    public SimpleEvent(String name, boolean sticky) {
        this.name = name;
        this.sticky = sticky;
    }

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
}
