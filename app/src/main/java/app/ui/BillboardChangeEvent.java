/*
 * An event-bus event that carries one flag, isTemplate. Two events are equal exactly when their
 * flags match. post and postSticky hand the event to EventBus2 and return the same instance, so
 * calls can be chained.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class BillboardChangeEvent implements IEvent {
    public final boolean isTemplate;

    public BillboardChangeEvent(boolean isTemplate) {
        this.isTemplate = isTemplate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BillboardChangeEvent)) {
            return false;
        }
        BillboardChangeEvent billboardChangeEvent = (BillboardChangeEvent) other;
        return this.isTemplate == billboardChangeEvent.isTemplate;
    }

    @Override
    public final int hashCode() {
        // The hash comes only from the flag, which matches equals, so equal events share a hash
        // code.
        return ViewUtils2.hashBoolean(this.isTemplate);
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
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("ECBillboardChangeEvent(isTemplate=").append(this.isTemplate).append(')'));
    }
}
