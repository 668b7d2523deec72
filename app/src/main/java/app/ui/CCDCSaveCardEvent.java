/*
 * Immutable event-bus message that carries one needSave flag. Equality and hashing use only that
 * flag. post and postSticky send the event through EventBus2 and return the same event for
 * chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class CCDCSaveCardEvent implements IEvent {
    public final boolean needSave;

    public CCDCSaveCardEvent(boolean needSave) {
        this.needSave = needSave;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CCDCSaveCardEvent)) {
            return false;
        }
        CCDCSaveCardEvent otherEvent = (CCDCSaveCardEvent) other;
        return this.needSave == otherEvent.needSave;
    }

    /**
     * Derived from the flag alone, so equal events always share a hash code.
     */
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.needSave);
    }

    public final IEvent post() {
        EventBus2.post(this);
        return this;
    }

    public final IEvent postSticky() {
        EventBus2.postSticky(this);
        return this;
    }

    /**
     * Yields text such as CCDCSaveCardEvent(needSave=false).
     */
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("CCDCSaveCardEvent");
        builder.append('(');
        builder.append("needSave");
        builder.append('=');
        builder.append(this.needSave);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
