/*
 * Immutable event carrying one int code; post and postSticky hand this same instance to EventBus2
 * and return it for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class IntEvent2 implements IEvent {
    public final int code;

    public IntEvent2(int i) {
        this.code = i;
    }

    @Override
    public IEvent post() {
        EventBus2.publish(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.publishSticky(this);
        return this;
    }
}
