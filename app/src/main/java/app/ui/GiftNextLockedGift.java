/*
 * Immutable value pairing the points needed to unlock a gift with that gift's id, with equality,
 * hashing and a readable string all built from the same two fields.
 */
package app.ui;

public final class GiftNextLockedGift {
    public final int pointsToUnlock;
    public final long giftId;

    public GiftNextLockedGift(int pointsToUnlock, long giftId) {
        this.pointsToUnlock = pointsToUnlock;
        this.giftId = giftId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftNextLockedGift)) {
            return false;
        }
        GiftNextLockedGift other = (GiftNextLockedGift) obj;
        return this.pointsToUnlock == other.pointsToUnlock && this.giftId == other.giftId;
    }

    @Override
    public final int hashCode() {
        // Mixes both compared fields as pointsToUnlock times 31 plus ViewUtils2.hashLong of
        // giftId, so the hash uses exactly what equals compares.
        return (this.pointsToUnlock * 31) + ViewUtils2.hashLong(this.giftId);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("GiftNextLockedGift(pointsToUnlock=").append(this.pointsToUnlock).append(", giftId=").append(this.giftId).append(')'));
    }
}
