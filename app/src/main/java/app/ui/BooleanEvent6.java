package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BooleanEvent6 implements IEvent {
    public final boolean value;

    public BooleanEvent6(boolean value) {
        this.value = value;
    }

    /**
     * Both post methods return this so calls can be chained. postSticky goes through
     * EventBus2.postSticky instead.
     */
    @Override  // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override  // com.ss.android.ugc.governance.eventbus.IEvent
    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }
}
