/*
 * Immutable event-bus message carrying a single int supplied by the caller, posted through
 * EventBus2 either plainly or stickily. Equality and text form are based on that int.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class EcSugSessionEndEvent implements IEvent {

    public final int type;

    public EcSugSessionEndEvent(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EcSugSessionEndEvent)) {
            return false;
        }
        EcSugSessionEndEvent that = (EcSugSessionEndEvent) other;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        // The int itself serves as the hash, so a type of 3 hashes to 3 and equal events always
        // hash alike.
        return type;
    }

    @Override
    public IEvent post() {
        EventBus2.post(this);
        return this;
    }

    @Override
    public IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("EcSugSessionEndEvent(type=").append(type).append(')'));
    }
}
