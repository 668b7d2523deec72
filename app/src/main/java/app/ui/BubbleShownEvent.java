/*
 * Event carrying an int type; post sends it through EventBus2 as a normal event, postSticky as a
 * sticky one, and both return the same instance.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BubbleShownEvent implements IEvent {
    public final int type;

    public BubbleShownEvent(int type) {
        this.type = type;
    }

    @Override
    public final IEvent post() {
        EventBus2.send(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.sendSticky(this);
        return this;
    }

}
