/*
 * Immutable event pairing a gift id with a skin id, compared, hashed and printed by both values.
 */
package app.ui;

public final class ChangeGiftIconBySkinEvent {
    public final long giftId;
    public final long skinId;

    public ChangeGiftIconBySkinEvent(long giftId, long skinId) {
        this.giftId = giftId;
        this.skinId = skinId;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeGiftIconBySkinEvent)) {
            return false;
        }
        ChangeGiftIconBySkinEvent other = (ChangeGiftIconBySkinEvent) obj;
        if (this.giftId != other.giftId) {
            return false;
        }
        return this.skinId == other.skinId;
    }

    public final int hashCode() {
        // The hash is 31 times the gift id's ViewUtils5.hashLong value plus the skin id's. Equal
        // events therefore hash equally, as equals requires.
        return (ViewUtils5.hashLong(this.giftId) * 31) + ViewUtils5.hashLong(this.skinId);
    }

    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ChangeGiftIconBySkinEvent(giftId=").append(this.giftId).append(", skinId=").append(this.skinId).append(')'));
    }
}
