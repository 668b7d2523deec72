/*
 * Immutable pair of an avatar id and an owner user id. Equality and hashing both use the two
 * fields.
 */
package app.ui;

public final class ReportResult {
    public final long avatarId;
    public final long ownerUserId;

    public ReportResult() {
        // The no-argument form delegates to the two-argument constructor and sets both ids to 0.
        this(0L, 0L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportResult)) {
            return false;
        }
        ReportResult reportResult = (ReportResult) obj;
        if (this.avatarId != reportResult.avatarId) {
            return false;
        }
        return this.ownerUserId == reportResult.ownerUserId;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(avatarId) + hash(ownerUserId), using the same two fields that
        // equals compares, so equal results always share a hash.
        return (ViewUtils2.hashLong(this.avatarId) * 31) + ViewUtils2.hashLong(this.ownerUserId);
    }

    @Override
    public final String toString() {
        return StringUtils.build(StringUtils.newBuilder().append("ReportResult(avatarId=").append(this.avatarId)
                .append(", ownerUserId=").append(this.ownerUserId).append(')'));
    }

    public ReportResult(long avatarId, long ownerUserId) {
        this.avatarId = avatarId;
        this.ownerUserId = ownerUserId;
    }
}
