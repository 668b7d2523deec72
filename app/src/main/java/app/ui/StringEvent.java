/*
 * Event carrying only a name. post and postSticky hand this instance to EventBus2 and return it,
 * so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringEvent implements IEvent {
    public final String eventName;

    public StringEvent(String eventName) {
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
