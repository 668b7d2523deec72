/*
 * Event carrying one boolean, sent through EventBus2 either as a normal or a sticky post.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FlagEvent implements IEvent {
    public final boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
