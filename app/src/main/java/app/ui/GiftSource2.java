/*
 * Value holder for a gift id and three counters, with equality, hashing and text built from those
 * four longs. pendingCount is the one mutable field; the constructor never sets it, and equals,
 * hashCode and toString all leave it out. Two instances that differ only in pendingCount therefore
 * compare equal and hash alike.
 */
package app.ui;

public final class GiftSource2 {
    public final long giftId;
    public final long leftCountToLevelUp;
    public final long levelUpCount;
    /**
     * Starts at 0 because the constructor does not set it. It is excluded from equals and
     * hashCode, so changing it never moves an instance to another hash bucket.
     */
    public int pendingCount;
    public final long currentCount;

    public GiftSource2(long giftId, long leftCountToLevelUp, long levelUpCount, long currentCount) {
        this.giftId = giftId;
        this.leftCountToLevelUp = leftCountToLevelUp;
        this.levelUpCount = levelUpCount;
        this.currentCount = currentCount;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference skips every field check and falls through to true.
        if (this != o) {
            if (!(o instanceof GiftSource2)) {
                return false;
            }
            GiftSource2 giftSource2 = (GiftSource2) o;
            // Compares the four final longs in the same set that hashCode folds.
            if (giftId != giftSource2.giftId
                    || leftCountToLevelUp != giftSource2.leftCountToLevelUp
                    || levelUpCount != giftSource2.levelUpCount
                    || currentCount != giftSource2.currentCount) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the standard multiply-by-31 fold, in the order giftId, leftCountToLevelUp,
        // levelUpCount, currentCount, with giftId innermost.
        return ViewUtils5.hashLong(currentCount)
                + (((ViewUtils5.hashLong(levelUpCount)
                + ((ViewUtils5.hashLong(leftCountToLevelUp)
                + (ViewUtils5.hashLong(giftId) * 31)) * 31)) * 31));
    }

    @Override
    public final String toString() {
        // The printed label is LevelUpGiftClientInfo, not the class name, and pendingCount is not
        // printed.
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("LevelUpGiftClientInfo(giftId=").append(giftId).append(", leftCountToLevelUp=").append(leftCountToLevelUp).append(", levelUpCount=").append(levelUpCount).append(", currentCount=").append(currentCount).append(')'));
    }
}
