/*
 * An event that carries one name string; post and postSticky hand it to EventBus2 and return the
 * same instance, so calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class StringEvent7 implements IEvent {
    public final String name;

    public StringEvent7(String name) {
        this.name = name;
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
