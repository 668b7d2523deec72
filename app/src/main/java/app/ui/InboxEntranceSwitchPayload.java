/*
 * Immutable value holding one boolean status; equality, hashing and text all come from that flag
 * alone.
 */
package app.ui;

public final class InboxEntranceSwitchPayload {
    public final boolean status;

    public InboxEntranceSwitchPayload(boolean bl) {
        this.status = bl;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof InboxEntranceSwitchPayload)) {
            return false;
        }
        // A null or foreign-typed argument has already returned false above.
        return this.status == ((InboxEntranceSwitchPayload)object).status;
    }

    public final int hashCode() {
        // Built only from status, so payloads that are equal always hash alike.
        return ViewUtils5.hashBoolean(this.status);
    }

    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        // The label printed here is not the class name, so logs show this type as
        // InboxEntranceFunctionSwitchStatusPayload.
        stringBuilder.append("InboxEntranceFunctionSwitchStatusPayload(status=");
        stringBuilder.append(this.status);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}
