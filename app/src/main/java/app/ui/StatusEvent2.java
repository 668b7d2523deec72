/*
 * Event carrying one SourceStatusKey that posts itself to EventBus2 as a normal or a sticky event,
 * returning itself so calls can chain.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StatusEvent2 implements IEvent {
    public final SourceStatusKey key;

    public StatusEvent2(SourceStatusKey key) {
        this.key = key;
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
