/*
 * Immutable pair of service and method ids, compared field by field so it can serve as a hash key.
 * The instanceof check also rejects null.
 */
package app.ui;

public final class PsmIdentifier {
    public final int serviceId;
    public final int methodId;

    public PsmIdentifier(int serviceId, int methodId) {
        this.serviceId = serviceId;
        this.methodId = methodId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PsmIdentifier)) return false;
        PsmIdentifier that = (PsmIdentifier) other;
        return this.serviceId == that.serviceId &&
               this.methodId == that.methodId;
    }

    @Override
    public int hashCode() {
        // Mixes both ids, e.g. serviceId 2 and methodId 5 give 2*31+5 = 67; a large serviceId
        // wraps on int overflow without error.
        return serviceId * 31 + methodId;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("PsmIdentifier(serviceId=").append(serviceId)
                .append(", methodId=").append(methodId).append(')'));
    }
}
