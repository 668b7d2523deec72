/*
 * Event-bus message that carries one int code. post and postSticky pass it to EventBus2 and return
 * the same instance, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class CodeEvent implements IEvent {
    public final int code;

    public CodeEvent(int i) {
        this.code = i;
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
