/*
 * Immutable event carrying a name and a numeric code. post and postSticky hand it to EventBus2 and
 * return the same instance, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PayloadEvent2 implements IEvent {
    public final int code;
    public final String name;

    public PayloadEvent2(String name, int code) {
        this.name = name;
        this.code = code;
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
