/*
 * Immutable event-bus message that carries one isNew flag. equals and hashCode depend only on that
 * flag. post and postSticky dispatch through EventBus2 and return the event itself for chaining.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ECBillboardVersionEvent implements IEvent {
    public final boolean isNew;

    public ECBillboardVersionEvent(boolean isNew) {
        this.isNew = isNew;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The class is final, so this instanceof test accepts only this exact type.
        if (!(other instanceof ECBillboardVersionEvent)) {
            return false;
        }
        ECBillboardVersionEvent otherEvent = (ECBillboardVersionEvent) other;
        return this.isNew == otherEvent.isNew;
    }

    public final int hashCode() {
        // The hash follows the flag alone, which keeps it consistent with equals.
        return ViewUtils5.hashBoolean(this.isNew);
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
     * Renders as ECBillboardVersionEvent(isNew=true), or the same text with false.
     */
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("ECBillboardVersionEvent");
        builder.append('(');
        builder.append("isNew");
        builder.append('=');
        builder.append(this.isNew);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }
}
