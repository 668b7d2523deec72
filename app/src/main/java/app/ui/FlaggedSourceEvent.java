/*
 * Immutable event holding a boolean flag and a source string; post and postSticky route it through
 * EventBus2 and return it for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class FlaggedSourceEvent implements IEvent {

    public final boolean flag;

    public final String source;

    public FlaggedSourceEvent(boolean flag, String source) {
        this.flag = flag;
        this.source = source;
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
