/*
 * Immutable snapshot of one round of process performance metrics: CPU rate, Java heap use, PSS
 * figures, graphics memory, GC counters and thread count. Every value is set once in the
 * constructor. equals compares each field, and hashCode combines the same fields with a multiplier
 * of 31, so equal snapshots always hash alike.
 */
package app.ui;

public final class PerformanceData2 {

    public final double cpuUsedRate;


    /**
     * Used Java heap. PerformanceCollectTask fills it in megabytes, truncated, for example
     * 52,428,800 bytes becomes 50.
     */
    public final long javaHeap;

    /**
     * Used heap divided by max heap, rounded to four decimals. It stays -1 when the used heap read
     * as zero or less.
     */
    public final double javaHeapUsedRate;

    public final long dalvikPss;

    public final long nativePss;

    public final long totalPss;

    public final long graphics;

    public final long gcCount;

    public final long gcTime;

    public final long gcBlockCount;

    public final long gcBlockTime;


    /**
     * Taken from Thread.activeCount, so it is an estimate for one thread group, not an exact
     * process-wide count.
     */
    public final int threadCount;

    public PerformanceData2(double cpuUsedRate, long javaHeap, double javaHeapUsedRate, long dalvikPss, long nativePss, long totalPss, long graphics, long gcCount, long gcTime, long gcBlockCount, long gcBlockTime, int threadCount) {
        this.cpuUsedRate = cpuUsedRate;
        this.javaHeap = javaHeap;
        this.javaHeapUsedRate = javaHeapUsedRate;
        this.dalvikPss = dalvikPss;
        this.nativePss = nativePss;
        this.totalPss = totalPss;
        this.graphics = graphics;
        this.gcCount = gcCount;
        this.gcTime = gcTime;
        this.gcBlockCount = gcBlockCount;
        this.gcBlockTime = gcBlockTime;

        this.threadCount = threadCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PerformanceData2)) return false;
        PerformanceData2 other = (PerformanceData2) obj;
        // Double.compare makes NaN equal to NaN and keeps 0.0 apart from -0.0, which keeps equals
        // consistent with the bit-based hashDouble.
        if (Double.compare(this.cpuUsedRate, other.cpuUsedRate) != 0) return false;
        if (this.javaHeap != other.javaHeap) return false;
        if (Double.compare(this.javaHeapUsedRate, other.javaHeapUsedRate) != 0) return false;
        if (this.dalvikPss != other.dalvikPss) return false;
        if (this.nativePss != other.nativePss) return false;
        if (this.totalPss != other.totalPss) return false;
        if (this.graphics != other.graphics) return false;
        if (this.gcCount != other.gcCount) return false;
        if (this.gcTime != other.gcTime) return false;
        if (this.gcBlockCount != other.gcBlockCount) return false;
        if (this.gcBlockTime != other.gcBlockTime) return false;

        return this.threadCount == other.threadCount;
    }

    @Override
    public final int hashCode() {
        // The fields must be folded in the same set and order that equals compares them. Adding a
        // field to one method without the other breaks the equals and hashCode contract.
        int result = ViewUtils5.hashDouble(this.cpuUsedRate) * 31 + ViewUtils5.hashLong(this.javaHeap);
        result = result * 31 + ViewUtils5.hashDouble(this.javaHeapUsedRate);
        result = result * 31 + ViewUtils5.hashLong(this.dalvikPss);
        result = result * 31 + ViewUtils5.hashLong(this.nativePss);
        result = result * 31 + ViewUtils5.hashLong(this.totalPss);
        result = result * 31 + ViewUtils5.hashLong(this.graphics);
        result = result * 31 + ViewUtils5.hashLong(this.gcCount);
        result = result * 31 + ViewUtils5.hashLong(this.gcTime);
        result = result * 31 + ViewUtils5.hashLong(this.gcBlockCount);
        result = result * 31 + ViewUtils5.hashLong(this.gcBlockTime);
        result = result * 31 + this.threadCount;
        return result;
    }

    @Override
    public final String toString() {
        // The printed label is EcPerformanceData, not the class name, so log searches should use
        // that label.
        return "EcPerformanceData(cpuUsedRate=" + this.cpuUsedRate + ", javaHeap=" + this.javaHeap + ", javaHeapUsedRate=" + this.javaHeapUsedRate + ", dalvikPss=" + this.dalvikPss + ", nativePss=" + this.nativePss + ", totalPss=" + this.totalPss + ", graphics=" + this.graphics + ", gcCount=" + this.gcCount + ", gcTime=" + this.gcTime + ", gcBlockCount=" + this.gcBlockCount + ", gcBlockTime=" + this.gcBlockTime + ", threadCount=" + this.threadCount + ")";
    }
}
