/*
 * Event carrying one int that posts itself on EventBus2, either normally or as sticky, and returns
 * itself so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class IntEvent3 implements IEvent {
    public final int value;

    public IntEvent3(int i) {
        this.value = i;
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
