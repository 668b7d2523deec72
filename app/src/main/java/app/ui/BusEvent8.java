/*
 * Event that carries an integer type code and posts itself through EventBus2, either plainly or as
 * sticky. Both post methods return the same instance so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BusEvent8 implements IEvent {
    public final int eventType;

    public BusEvent8(int i) {
        this.eventType = i;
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
