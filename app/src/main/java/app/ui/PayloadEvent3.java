/*
 * Immutable event that carries a flag, a conversation and a text. Both post and postSticky hand
 * this same instance to EventBus2 and then return it, so a call can create the event, post it and
 * keep a reference to it in one chained expression.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class PayloadEvent3 implements IEvent {
    public final boolean flag;
    public final Conversation3 conversation;
    public final String text;

    public PayloadEvent3(boolean flag, Conversation3 conversation, String text) {
        this.flag = flag;
        this.conversation = conversation;
        this.text = text;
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
