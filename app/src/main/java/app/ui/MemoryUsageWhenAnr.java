/*
 * Holds one sample of memory statistics taken when the ANR state changes, with value equality and
 * hashing over all four fields.
 */
package app.ui;

public final class MemoryUsageWhenAnr {
    /**
     * Wall-clock milliseconds set by AnrMemoryListener, which divides the gap between two samples
     * by 1000 to get whole seconds.
     */
    public long recordTime = 0;
    public long majorFault = 0;
    /**
     * Final and set to 0 by the only assigning constructor, so it is equal in every instance, yet
     * it still feeds equals and hashCode.
     */
    public final int blockGcCount;
    public long blockGcTime;

    // 参数不参与赋值，所有字段都取默认值
    public MemoryUsageWhenAnr(int defaultsMask) {
        this.blockGcCount = 0;
        this.blockGcTime = 0L;
    }

    public MemoryUsageWhenAnr() {
        this(0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("MemoryUsageWhenAnr(recordTime=").append(recordTime).append(", majorFault=").append(majorFault).append(", blockGcCount=").append(blockGcCount).append(", blockGcTime=").append(blockGcTime).append(')');
        return StringBuilderUtils.build(builder);
    }

    @Override
    public boolean equals(Object p0) {
        if (this == p0) {
            return true;
        }
        if (!(p0 instanceof MemoryUsageWhenAnr)) {
            return false;
        }
        MemoryUsageWhenAnr memoryUsageWhenAnr = (MemoryUsageWhenAnr) p0;
        if (this.recordTime != memoryUsageWhenAnr.recordTime) {
            return false;
        }
        if (this.majorFault != memoryUsageWhenAnr.majorFault) {
            return false;
        }
        if (this.blockGcCount != memoryUsageWhenAnr.blockGcCount) {
            return false;
        }
        if (this.blockGcTime != memoryUsageWhenAnr.blockGcTime) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the four fields with the usual multiplier of 31, in the same order equals
        // compares them, so equal samples hash alike.
        return (((((ViewUtils5.hashLong(this.recordTime) * 31) + ViewUtils5.hashLong(this.majorFault)) * 31) + this.blockGcCount) * 31) + ViewUtils5.hashLong(this.blockGcTime);
    }
}
