/*
 * Immutable holder of one boolean status with field-based equals, hashCode and toString. Instances
 * with the same flag are interchangeable as map keys or set elements, so at most two distinct
 * values exist.
 */
package app.ui;

public final class PayloadFollowStatus {

    public final boolean status;

    public PayloadFollowStatus(boolean status) {
        this.status = status;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayloadFollowStatus)) {
            return false;
        }
        PayloadFollowStatus payloadFollowStatus = (PayloadFollowStatus) obj;
        if (this.status != payloadFollowStatus.status) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(this.status);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("PayloadFollowStatus(status=")
                .append(this.status)
                .append(')'));
    }
}
