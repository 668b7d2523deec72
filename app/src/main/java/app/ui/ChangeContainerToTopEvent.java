/*
 * Immutable event-bus message that carries a long stayTime. Two events are equal exactly when
 * their stayTime values match. post and postSticky dispatch the event through EventBus2 and return
 * it.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ChangeContainerToTopEvent implements IEvent {
    public final long stayTime;

    public ChangeContainerToTopEvent(long stayTime) {
        this.stayTime = stayTime;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeContainerToTopEvent)) {
            return false;
        }
        ChangeContainerToTopEvent otherEvent = (ChangeContainerToTopEvent) other;
        return this.stayTime == otherEvent.stayTime;
    }

    public final int hashCode() {
        // Hashes the long with ViewUtils5.hashLong, which agrees with equals because equals
        // compares stayTime alone.
        return ViewUtils5.hashLong(this.stayTime);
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
     * For a stayTime of 1500 this returns ChangeContainerToTopEvent(stayTime=1500).
     */
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("ChangeContainerToTopEvent");
        builder.append('(');
        builder.append("stayTime");
        builder.append('=');
        builder.append(this.stayTime);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
