/*
 * Immutable event that carries one flag and has value equality, so two events with the same flag
 * are equal. post and postSticky send it through EventBus2 and return the same instance, so calls
 * can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BlikLaunchInputCodeSheetEvent implements IEvent {
    public final boolean launchInputCode;

    /**
     * The no-argument form creates the event with the flag set to false.
     */
    public BlikLaunchInputCodeSheetEvent() {
        this(false);
    }

    public BlikLaunchInputCodeSheetEvent(boolean launchInputCode) {
        this.launchInputCode = launchInputCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BlikLaunchInputCodeSheetEvent) && this.launchInputCode == ((BlikLaunchInputCodeSheetEvent) obj).launchInputCode;
    }

    @Override
    public final int hashCode() {
        // The hash depends on the flag alone, which keeps it consistent with equals.
        return ViewUtils2.hashBoolean(this.launchInputCode);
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
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("BlikLaunchInputCodeSheetEvent(launchInputCode=").append(this.launchInputCode).append(')'));
    }
}
