/*
 * Holder of an invited flag that its only constructor sets to true, so every instance equals every
 * other and all share one hash; equals, hashCode and toString all use that flag.
 */
package app.ui;

public final class PayloadInviteStatus {

    public final boolean invited;

    public PayloadInviteStatus() {
        this.invited = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayloadInviteStatus)) {
            return false;
        }
        return this.invited == ((PayloadInviteStatus) obj).invited;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.invited);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("PayloadInviteStatus(invited=")
                .append(this.invited)
                .append(')'));
    }
}
