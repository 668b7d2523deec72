/*
 * Event carrying the outcome and timing of one vertical search refresh: item count, status,
 * network start and end times and the view draw start. It compares and hashes by all five fields,
 * and it posts itself through EventBus2, either normally or sticky.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class DynamicVerticalSearchRefreshEvent implements IEvent {
    public final int itemCount;
    public final long networkEnd;
    public final long networkStart;
    public final int status;
    public final long viewDrawStart;

    /**
     * The argument order (itemCount, status, networkStart, networkEnd, viewDrawStart) differs from
     * the order used by equals and toString, so check positions when building one.
     */
    public DynamicVerticalSearchRefreshEvent(int itemCount, int status, long networkStart, long networkEnd, long viewDrawStart) {
        this.networkStart = networkStart;
        this.networkEnd = networkEnd;
        this.itemCount = itemCount;
        this.status = status;
        this.viewDrawStart = viewDrawStart;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicVerticalSearchRefreshEvent)) {
            return false;
        }
        DynamicVerticalSearchRefreshEvent dynamicVerticalSearchRefreshEvent = (DynamicVerticalSearchRefreshEvent) obj;
        if (this.networkStart != dynamicVerticalSearchRefreshEvent.networkStart) {
            return false;
        }
        if (this.networkEnd != dynamicVerticalSearchRefreshEvent.networkEnd) {
            return false;
        }
        if (this.itemCount != dynamicVerticalSearchRefreshEvent.itemCount) {
            return false;
        }
        if (this.status != dynamicVerticalSearchRefreshEvent.status) {
            return false;
        }
        return this.viewDrawStart == dynamicVerticalSearchRefreshEvent.viewDrawStart;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the same five fields that equals compares, so equal events
        // produce equal hashes.
        return (((((((ViewUtils5.hashLong(this.networkStart) * 31) + ViewUtils5.hashLong(this.networkEnd)) * 31) + this.itemCount) * 31) + this.status) * 31) + ViewUtils5.hashLong(this.viewDrawStart);
    }

    @Override
    public final IEvent post() {
        // Returns the event itself so the post can be chained or the event kept.
        EventBus2.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        // Same as post but through EventBus2's sticky path, again returning this for chaining.
        EventBus2.postSticky(this);
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("DynamicVerticalSearchRefreshEvent(networkStart=");
        newBuilder.append(this.networkStart);
        newBuilder.append(", networkEnd=");
        newBuilder.append(this.networkEnd);
        newBuilder.append(", itemCount=");
        newBuilder.append(this.itemCount);
        newBuilder.append(", status=");
        newBuilder.append(this.status);
        newBuilder.append(", viewDrawStart=");
        newBuilder.append(this.viewDrawStart);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
