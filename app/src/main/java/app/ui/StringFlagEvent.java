/*
 * Event carrying a string and a boolean, sent through EventBus2 as a normal or sticky post.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringFlagEvent implements IEvent {
    public final boolean flag;
    public final String text;

    /**
     * Text comes first and the flag second, which is the reverse of the field order.
     */
    public StringFlagEvent(String text, boolean flag) {
        this.text = text;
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
