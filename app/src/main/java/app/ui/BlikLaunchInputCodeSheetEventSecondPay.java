/*
 * Immutable event that carries one flag, launchInputCode, for an event bus. Two events are equal
 * and hash alike when their flags match. post and postSticky hand the event to EventBus2 and
 * return it, so a post call can be chained right after construction.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BlikLaunchInputCodeSheetEventSecondPay implements IEvent {
    public final boolean launchInputCode;

    public BlikLaunchInputCodeSheetEventSecondPay() {
        // The no-argument form sets the flag to false.
        this(false);
    }

    public BlikLaunchInputCodeSheetEventSecondPay(boolean launchInputCode) {
        this.launchInputCode = launchInputCode;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlikLaunchInputCodeSheetEventSecondPay)) {
            return false;
        }
        BlikLaunchInputCodeSheetEventSecondPay otherEvent = (BlikLaunchInputCodeSheetEventSecondPay) other;
        return this.launchInputCode == otherEvent.launchInputCode;
    }

    public final int hashCode() {
        // Hashes only the flag, which matches equals, so equal events always share a hash code.
        return ViewUtils5.hashBoolean(this.launchInputCode);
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
     * Produces text such as BlikLaunchInputCodeSheetEventSecondPay(launchInputCode=true).
     */
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("BlikLaunchInputCodeSheetEventSecondPay");
        builder.append('(');
        builder.append("launchInputCode");
        builder.append('=');
        builder.append(this.launchInputCode);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
