/*
 * Event carrying a key string and a value string, both fixed at construction; post and postSticky
 * send it through EventDispatcher and return the same instance for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BulletinStringPairEvent implements IEvent {
    public final String key;
    public final String value;

    public BulletinStringPairEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final IEvent post() {
        EventDispatcher.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventDispatcher.postSticky(this);
        return this;
    }
}
