/*
 * Captures one snapshot of CPU usage, memory PSS figures and battery temperature and percentage,
 * stamped with the wall-clock time at construction. Equality and hashing cover every measurement
 * but leave out the timestamp, so two snapshots with the same readings taken at different moments
 * compare equal. The two-argument constructor uses a bit mask to pick which fields take fixed
 * default values.
 */
package app.ui;

public final class PerformanceInfo2 {
    public final double cpuUsage;
    public int totalPss;
    public int dalvikPss;
    public int nativePss;
    public double batteryTemperature;
    public int batteryPercent;
    public final long timestamp;

    /**
     * 63 has bits 1 and 32 set, so this gives cpuUsage 0.0 and batteryPercent -1, with every
     * memory and temperature field at zero.
     */
    public PerformanceInfo2() {
        this(0.0d, 63);
    }

    public PerformanceInfo2(double cpuUsage, double batteryTemperature, int totalPss, int dalvikPss, int nativePss, int batteryPercent) {
        this.cpuUsage = cpuUsage;
        this.totalPss = totalPss;
        this.dalvikPss = dalvikPss;
        this.nativePss = nativePss;
        this.batteryTemperature = batteryTemperature;
        this.batteryPercent = batteryPercent;
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Mask bit 1 replaces the given cpuUsage with 0.0, and bit 32 makes batteryPercent -1 instead
     * of 0. The memory and temperature fields always start at zero. For example, (12.5, 1) gives
     * cpuUsage 0.0 and batteryPercent 0, while (12.5, 32) keeps 12.5 and sets batteryPercent to
     * -1.
     */
    public PerformanceInfo2(double cpuUsage, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? 0.0d : cpuUsage, 0.0d, 0, 0, 0, (defaultsMask & 32) != 0 ? -1 : 0);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PerformanceInfo2)) {
            return false;
        }
        PerformanceInfo2 performanceInfo = (PerformanceInfo2) obj;
        // Double.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, unlike the ==
        // operator.
        return Double.compare(this.cpuUsage, performanceInfo.cpuUsage) == 0 && this.totalPss == performanceInfo.totalPss && this.dalvikPss == performanceInfo.dalvikPss && this.nativePss == performanceInfo.nativePss && Double.compare(this.batteryTemperature, performanceInfo.batteryTemperature) == 0 && this.batteryPercent == performanceInfo.batteryPercent;
    }

    public final int hashCode() {
        // Combines the same six fields as equals, in the same order, with the usual multiply-by-31
        // chain, so equal objects get equal hashes.
        return (((((((((ViewUtils2.hashDouble(this.cpuUsage) * 31) + this.totalPss) * 31) + this.dalvikPss) * 31) + this.nativePss) * 31) + ViewUtils2.hashDouble(this.batteryTemperature)) * 31) + this.batteryPercent;
    }

    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newStringBuilder().append("PerformanceInfo(batteryPercent=")
                .append(this.batteryPercent).append(", batteryTemperature=").append(this.batteryTemperature).append(", nativePss=")
                .append(this.nativePss).append(", dalvikPss=").append(this.dalvikPss).append(", totalPss=")
                .append(this.totalPss).append(", cpuUsage=").append(this.cpuUsage).append(')'));
    }
}
