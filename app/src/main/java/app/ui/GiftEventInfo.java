/*
 * Holds one gift event: a user id, a gift id, the time of the successful request, and a count that
 * starts at 1. The count is the only field that can change after construction. Equality and
 * hashing use all four fields, so changing count on an instance stored in a hash-based collection
 * stops it from being found there.
 */
package app.ui;

public final class GiftEventInfo {
    /**
     * Set to 1 by the constructor and left public, so callers can raise it as repeats of the same
     * gift arrive.
     */
    public int count;

    public final long requestSuccessTime;

    public final long uid, giftId;

    public GiftEventInfo(long uid, long giftId, long requestSuccessTime) {
        this.uid = uid;
        this.giftId = giftId;
        this.requestSuccessTime = requestSuccessTime;
        this.count = 1;
    }


    @Override
    public final boolean equals(Object param) {
        if (this != param) {
            if (!(param instanceof GiftEventInfo))
                return false;
            GiftEventInfo other = (GiftEventInfo)param;
            if (this.uid != other.uid)
                return false;
            if (this.giftId != other.giftId)
                return false;
            if (this.count != other.count)
                return false;
            if (this.requestSuccessTime != other.requestSuccessTime)
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are combined in the order uid, giftId, count, time, each step multiplying by
        // 31. Reordering the fields changes every hash value.
        int i = HashUtils.hashLong(this.uid);
        return ((i * 31 + HashUtils.hashLong(this.giftId)) * 31 + this.count) * 31 +
        HashUtils.hashLong(this.requestSuccessTime);
    }


    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder()
                .append("GiftEventInfo(uid=").append(this.uid).append(", giftId=")
                .append(this.giftId).append(", ").append("count=").append(this.count)
                .append(", requestSuccessTime=").append(this.requestSuccessTime).append(')');

        return StringBuilderUtils.build(stringBuilder);
    }
}
