/*
 * Event holding two strings. post and postSticky hand it to EventBus2 and return the same
 * instance, so a caller can create and post the event in one expression.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringEvent6 implements IEvent {
    public final String first;
    public final String second;

    public StringEvent6(String first, String second) {
        this.first = first;
        this.second = second;
    }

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
