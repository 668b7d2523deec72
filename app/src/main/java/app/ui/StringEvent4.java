/*
 * Event carrying one string message. It posts itself through EventBus2, either normally or as a
 * sticky event, and returns itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringEvent4 implements IEvent {

    public final String message;

    public StringEvent4(String message) {
        this.message = message;
    }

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
