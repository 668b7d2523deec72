/*
 * Immutable set of CPU-diagnosis thresholds: the sampling period, the measure and dump CPU-time
 * budgets with their minimums, the ratios, and how many top entries to dump.
 * CpuDiagnoseConfigBuilder.build derives the two minimum fields. This constructor stores whatever
 * it is given, without checks.
 */
package app.ui;

public final class CpuDiagnoseConfig {
    public final long periodInterval;
    public final int preMeasureCount;
    public final float exceptionRatio;
    public final long measureCpuTime;
    /**
     * With the builder defaults this is 5000 * 0.2 = 1000.
     */
    public final long minMeasureCpuTime;
    public final float diffDumpRatio;
    public final int dumpInterval;
    public final long dumpCpuTime;
    /**
     * With the builder defaults this is 2000 * 0.2 * 0.5 = 200.
     */
    public final long minDumpCpuTime;
    public final int topDumpCount;

    public CpuDiagnoseConfig(long periodInterval, int preMeasureCount, float exceptionRatio, long measureCpuTime, long minMeasureCpuTime, float diffDumpRatio, int dumpInterval, long dumpCpuTime, long minDumpCpuTime, int topDumpCount) {
        this.periodInterval = periodInterval;
        this.preMeasureCount = preMeasureCount;
        this.exceptionRatio = exceptionRatio;
        this.measureCpuTime = measureCpuTime;
        this.minMeasureCpuTime = minMeasureCpuTime;
        this.diffDumpRatio = diffDumpRatio;
        this.dumpInterval = dumpInterval;
        this.dumpCpuTime = dumpCpuTime;
        this.minDumpCpuTime = minDumpCpuTime;
        this.topDumpCount = topDumpCount;
    }

    @Override
    public final String toString() {
        // The output spans six lines: periodInterval alone, then pairs of fields, then
        // topDumpCount alone.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("CpuDiagnoseConfig(periodInterval=").append(this.periodInterval);
        sb.append(",\npreMeasureCount=").append(this.preMeasureCount);
        sb.append(", exceptionRatio=").append(this.exceptionRatio);
        sb.append(",\nmeasureCpuTime=").append(this.measureCpuTime);
        sb.append(", minMeasureCpuTime=").append(this.minMeasureCpuTime);
        sb.append(",\ndiffDumpRatio=").append(this.diffDumpRatio);
        sb.append(", dumpInterval=").append(this.dumpInterval);
        sb.append(",\ndumpCpuTime=").append(this.dumpCpuTime);
        sb.append(", minDumpCpuTime=").append(this.minDumpCpuTime);
        sb.append(",\ntopDumpCount=").append(this.topDumpCount).append(')');
        return StringBuilderUtils.build(sb);
    }
}
