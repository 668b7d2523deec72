/*
 * Identifies a merged gift-tray entry by gift id and combo count, plus a mutable interrupted flag.
 * Equality and hashing use only the id and the count.
 */
package app.ui;

public final class GiftTrayMergedInfo {
    public final int comboCount;
    /**
     * Left non-final so it can be flipped after construction. It is excluded from equals and
     * hashCode, so changing it never moves an instance within a hash set or map.
     */
    public boolean isInterrupted;
    public final long giftId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftTrayMergedInfo)) {
            return false;
        }
        GiftTrayMergedInfo giftTrayMergedInfo = (GiftTrayMergedInfo) obj;
        if (this.giftId != giftTrayMergedInfo.giftId) {
            return false;
        }
        // Two entries with the same gift and combo are equal even if one is interrupted and the
        // other is not.
        return this.comboCount == giftTrayMergedInfo.comboCount;
    }

    @Override
    public final int hashCode() {
        return (ViewUtils.hashLong(this.giftId) * 31) + this.comboCount;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // The printed label differs from the class name, so log searches must use this prefix.
        newBuilder.append("LiveGiftGeneralTrayMessageMergedInfo(giftID=");
        newBuilder.append(this.giftId);
        newBuilder.append(", comboCount=");
        newBuilder.append(this.comboCount);
        newBuilder.append(", isInterrupted=");
        newBuilder.append(this.isInterrupted);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }

    public GiftTrayMergedInfo(long giftId, int comboCount, boolean isInterrupted) {
        this.giftId = giftId;
        this.comboCount = comboCount;
        this.isInterrupted = isInterrupted;
    }
}
