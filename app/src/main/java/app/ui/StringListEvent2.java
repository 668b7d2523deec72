/*
 * An event that wraps a list of strings, storing the reference as given; post and postSticky
 * forward the event to EventBus2 and return it so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import java.util.List;

public final class StringListEvent2 implements IEvent {
    public final List<String> items;

    public StringListEvent2(List<String> list) {
        this.items = list;
    }

    @Override
    public final IEvent post() {
        EventBus2.post((IEvent) this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postSticky((IEvent) this);
        return this;
    }
}
