package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BooleanEvent6 implements IEvent {
    public final boolean value;

    public BooleanEvent6(boolean z) {
        this.value = z;
    }

    /**
     * Both post methods return this so calls can be chained. postSticky goes through
     * EventBus3.postSticky instead.
     */
    @Override  // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBus3.post(this);
        return this;
    }

    @Override  // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBus3.postSticky(this);
        return this;
    }
}
