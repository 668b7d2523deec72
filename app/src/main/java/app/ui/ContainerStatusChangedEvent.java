/*
 * Immutable event carrying a container's hash code and a status integer, comparable by both
 * fields, that can publish itself through EventBus2. post and postSticky hand the event to the bus
 * and return the same instance, so a caller can create, post and keep the event in one expression.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ContainerStatusChangedEvent implements IEvent {
    public final int containerHashCode;
    public final int status;

    public ContainerStatusChangedEvent(int containerHashCode, int status) {
        this.containerHashCode = containerHashCode;
        this.status = status;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ContainerStatusChangedEvent)) return false;
        ContainerStatusChangedEvent event = (ContainerStatusChangedEvent) other;
        if (this.containerHashCode != event.containerHashCode) return false;
        return this.status == event.status;
    }

    @Override
    public final int hashCode() {
        // With containerHashCode 10 and status 2 this gives 10 * 31 + 2 = 312, and equal events
        // always give equal hashes.
        return this.containerHashCode * 31 + this.status;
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

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderPool.acquire();
        builder.append("ContainerStatusChangedEvent(containerHashCode=");
        builder.append(this.containerHashCode);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(')');
        return StringBuilderPool.release(builder);
    }
}
