/*
 * Event carrying a list of strings. post and postSticky hand this instance to EventBus2 and return
 * it, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

import java.util.List;

public final class StringListEvent implements IEvent {

    public final List<String> list;

    public StringListEvent(List<String> list) {
        this.list = list;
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
