/*
 * Immutable event that carries one int type. Equality and hash depend only on that value, and post
 * and postSticky hand the instance to EventBus2.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SugSessionEndEvent implements IEvent {
    public final int type;

    public SugSessionEndEvent(int type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns true only for another SugSessionEndEvent with the same type. A null argument
        // fails the instanceof check.
        if (!(obj instanceof SugSessionEndEvent) || this.type != ((SugSessionEndEvent) obj).type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The type value is the hash, so two events with type 1 are equal and both hash to 1.
        return this.type;
    }

    @Override
    public final IEvent post() {
        // Returns this after posting, so calls can be chained.
        EventBus2.postEvent(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBus2.postStickyEvent(this);
        return this;
    }

    @Override
    public final String toString() {
        // Produces text such as SugSessionEndEvent(type=1).
        return StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("SugSessionEndEvent(type=").append(this.type).append(')'));
    }
}
