/*
 * Immutable pair of a point amount and an expiry timestamp, compared, hashed and printed field by
 * field.
 */
package app.ui;

public final class FansPointsToClaimModel {
    public final long expireTimestamp;
    public final long pointsToClaim;

    /**
     * Arguments come as points then expiry, the reverse of the field declaration order; both are
     * long, so swapping them at a call site still compiles.
     */
    public FansPointsToClaimModel(long pointsToClaim, long expireTimestamp) {
        this.pointsToClaim = pointsToClaim;
        this.expireTimestamp = expireTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FansPointsToClaimModel)) {
            return false;
        }
        FansPointsToClaimModel other = (FansPointsToClaimModel) obj;
        if (this.pointsToClaim != other.pointsToClaim) {
            return false;
        }
        return this.expireTimestamp == other.expireTimestamp;
    }

    @Override
    public final int hashCode() {
        // Folds points first and expiry second with multiplier 31, covering the same two fields
        // that equals compares.
        return HashCodes.ofLong(this.pointsToClaim) * 31 + HashCodes.ofLong(this.expireTimestamp);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.create().append("FansPointsToClaimModel(pointsToClaim=")
                .append(pointsToClaim).append(", expireTimestamp=").append(expireTimestamp).append(')'));
    }
}
