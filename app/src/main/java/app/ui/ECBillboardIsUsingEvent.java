/*
 * Immutable event holding the isUsing flag, with equality and hash based only on that flag. Both
 * post methods send it through EventBus2 and return this.
 */
package app.ui;

import com.ss.android.ugc.governance.eventbus.IEvent;

public final class ECBillboardIsUsingEvent implements IEvent {
    public final boolean isUsing;

    public ECBillboardIsUsingEvent(boolean isUsing) {
        this.isUsing = isUsing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ECBillboardIsUsingEvent) && this.isUsing == ((ECBillboardIsUsingEvent) obj).isUsing;
    }

    @Override
    public final int hashCode() {
        // Events that are equal give equal hashes, because equals and hashCode both read only
        // isUsing.
        return ViewUtils2.hashBoolean(this.isUsing);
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
        return StringBuilderUtils.buildString(StringBuilderUtils.newStringBuilder().append("ECBillboardIsUsingEvent(isUsing=").append(this.isUsing).append(')'));
    }
}
