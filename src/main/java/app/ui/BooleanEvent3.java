/*
 * Event carrying a boolean fixed at construction, plus mutable handled and timestamp fields; post
 * and postSticky hand it to EventDispatcher and return it.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BooleanEvent3 implements IEvent {
    public boolean handled;
    public final boolean flag;
    /**
     * Stays 0 when the one-argument constructor is used.
     */
    public long timestamp;

    public BooleanEvent3(boolean value) {
        this.flag = value;
    }

    public BooleanEvent3(boolean value, long ts) {
        this.flag = value;
        this.timestamp = ts;
    }

    @Override
    public IEvent post() {
        EventDispatcher.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventDispatcher.postSticky(this);
        return this;
    }
}
