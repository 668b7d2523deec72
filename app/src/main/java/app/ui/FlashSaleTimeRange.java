/*
 * Holds a long start and end pair with the same equality and hash as FlashSaleInfo, yet is a
 * separate type, so the instanceof check keeps the two classes from ever comparing equal.
 */
package app.ui;

public final class FlashSaleTimeRange {

    public final long endTime;

    public final long startTime;

    public FlashSaleTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlashSaleTimeRange)) {
            return false;
        }
        FlashSaleTimeRange flashSaleTimeRange = (FlashSaleTimeRange) obj;
        // Both times must match exactly, and no order between start and end is enforced.
        return this.startTime == flashSaleTimeRange.startTime && this.endTime == flashSaleTimeRange.endTime;
    }

    public int hashCode() {
        // 31 times the start hash plus the end hash, consistent with equals.
        return (HashUtils.hashLong(this.startTime) * 31) + HashUtils.hashLong(this.endTime);
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("FlashSaleInfo(startTime=").append(this.startTime).append(", endTime=").append(this.endTime).append(')'));
    }
}
