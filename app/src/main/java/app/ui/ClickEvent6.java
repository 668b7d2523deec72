/*
 * Event with no payload that posts itself to EventBus2, either normally or sticky, and returns
 * itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ClickEvent6 implements IEvent {
    @Override
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
