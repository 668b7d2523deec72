/*
 * Immutable start and end long timestamps with field-wise equality, a combined hash and a readable
 * string form.
 */
package app.ui;

public final class FlashSaleInfo {

    public final long endTime;
    public final long startTime;

    public FlashSaleInfo(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlashSaleInfo)) {
            return false;
        }
        FlashSaleInfo flashSaleInfo = (FlashSaleInfo) obj;
        // Exact comparison in field order, so (1, 2) differs from (2, 1); the constructor does not
        // check that start precedes end.
        return this.startTime == flashSaleInfo.startTime && this.endTime == flashSaleInfo.endTime;
    }

    public int hashCode() {
        // Combines the fields as 31 times the start hash plus the end hash, consistent with
        // equals.
        return (HashUtils.hashLong(this.startTime) * 31) + HashUtils.hashLong(this.endTime);
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("FlashSaleInfo(startTime=").append(this.startTime).append(", endTime=").append(this.endTime).append(')'));
    }
}
