/*
 * Event that records whether the inbox was entered, together with a duration. Equality and hashing
 * cover both fields, and post or postSticky send the event through EventBusPoster and return the
 * same instance.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class LandInboxTabEvent implements IEvent {
    public final boolean enterInbox;
    public final long duration;

    public LandInboxTabEvent(boolean z, long j) {
        this.enterInbox = z;
        this.duration = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LandInboxTabEvent)) {
            return false;
        }
        LandInboxTabEvent landInboxTabEvent = (LandInboxTabEvent) obj;
        if (this.enterInbox != landInboxTabEvent.enterInbox) {
            return false;
        }
        // For example, two events with the same flag but durations of 100 and 200 are not equal.
        if (this.duration != landInboxTabEvent.duration) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplies the enterInbox hash by 31 and adds the duration hash, which covers the same
        // two fields that equals compares.
        return (HashUtils.hashBoolean(this.enterInbox) * 31) + HashUtils.hashLong(this.duration);
    }

    @Override
    public final IEvent post() {
        EventBusPoster.post(this);
        return this;
    }

    @Override
    public final IEvent postSticky() {
        EventBusPoster.postSticky(this);
        return this;
    }

    @Override
    public final String toString() {
        return "LandInboxTabEvent(enterInbox=" + this.enterInbox + ", duration=" + this.duration + ')';
    }
}
