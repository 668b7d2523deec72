/*
 * Immutable event-bus message that carries one hasPrior flag. Equality and hashing use only that
 * flag. post and postSticky send the event through EventBus2 and return it, so a post can follow
 * construction directly.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class SafeInfoNoticeEvent implements IEvent {
    public final boolean hasPrior;

    public SafeInfoNoticeEvent(boolean hasPrior) {
        this.hasPrior = hasPrior;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SafeInfoNoticeEvent)) {
            return false;
        }
        SafeInfoNoticeEvent otherEvent = (SafeInfoNoticeEvent) other;
        return this.hasPrior == otherEvent.hasPrior;
    }

    public final int hashCode() {
        // Hashing only the flag keeps the hash in line with equals.
        return ViewUtils5.hashBoolean(this.hasPrior);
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
     * Yields text such as SafeInfoNoticeEvent(hasPrior=true).
     */
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("SafeInfoNoticeEvent");
        builder.append('(');
        builder.append("hasPrior");
        builder.append('=');
        builder.append(this.hasPrior);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
