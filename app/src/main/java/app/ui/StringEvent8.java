/*
 * Immutable event carrying one string on EventBus2; post and postSticky forward it to the bus and
 * return the same event so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringEvent8 implements IEvent {
    public final String content;

    public StringEvent8(final String content) {
        this.content = content;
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
