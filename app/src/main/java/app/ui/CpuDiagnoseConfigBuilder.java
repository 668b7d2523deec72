/*
 * Mutable holder of CPU-diagnosis settings with fixed defaults. build() turns it into an immutable
 * CpuDiagnoseConfig and derives the minimum measure and dump CPU times from the ratios. Callers
 * adjust the public fields between construction and build(), but periodInterval is final and stays
 * 2000. equals, hashCode and toString cover the eight stored settings, not the derived values.
 */
package app.ui;

public final class CpuDiagnoseConfigBuilder {
    public final long periodInterval;
    public int preMeasureCount;
    public float exceptionRatio;
    public long measureCpuTime;
    public float diffDumpRatio;
    public int dumpInterval;
    public long dumpCpuTime;
    public int topDumpCount;

    public CpuDiagnoseConfigBuilder() {
        this(0);
    }

    public CpuDiagnoseConfigBuilder(int i) {
        this.periodInterval = 2000;
        this.preMeasureCount = 2;
        this.exceptionRatio = 0.2f;
        this.measureCpuTime = 5000;
        this.diffDumpRatio = 0.5f;
        this.dumpInterval = 100;
        this.dumpCpuTime = 2000;
        this.topDumpCount = 3;
    }

    /**
     * Derives minMeasureCpuTime = measureCpuTime * exceptionRatio and minDumpCpuTime = dumpCpuTime
     * * exceptionRatio * diffDumpRatio, truncated toward zero by the long cast. With the defaults
     * these are 1000 and 200.
     */
    public final CpuDiagnoseConfig build() {
        long measureTime = this.measureCpuTime;
        float ratio = this.exceptionRatio;
        long dumpTime = this.dumpCpuTime;
        // The products are computed in float, so large times lose precision before the cast, and a
        // result beyond the long range clamps to Long.MAX_VALUE.
        return new CpuDiagnoseConfig(this.periodInterval, this.preMeasureCount, ratio, measureTime, (long) (measureTime * ratio), this.diffDumpRatio, this.dumpInterval, dumpTime, (long) (dumpTime * ratio * this.diffDumpRatio), this.topDumpCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CpuDiagnoseConfigBuilder)) {
            return false;
        }
        CpuDiagnoseConfigBuilder other = (CpuDiagnoseConfigBuilder) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f,
        // matching the floatToIntBits used in hashCode.
        return this.periodInterval == other.periodInterval && this.preMeasureCount == other.preMeasureCount && Float.compare(this.exceptionRatio, other.exceptionRatio) == 0 && this.measureCpuTime == other.measureCpuTime && Float.compare(this.diffDumpRatio, other.diffDumpRatio) == 0 && this.dumpInterval == other.dumpInterval && this.dumpCpuTime == other.dumpCpuTime && this.topDumpCount == other.topDumpCount;
    }

    @Override
    public final int hashCode() {
        // Folds the same eight fields that equals compares with the usual 31 multiplier, so equal
        // builders hash alike.
        return (((((((((((((HashUtils.hashLong(this.periodInterval) * 31) + this.preMeasureCount) * 31) + Float.floatToIntBits(this.exceptionRatio)) * 31) + HashUtils.hashLong(this.measureCpuTime)) * 31) + Float.floatToIntBits(this.diffDumpRatio)) * 31) + this.dumpInterval) * 31) + HashUtils.hashLong(this.dumpCpuTime)) * 31) + this.topDumpCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Builder(periodInterval=").append(this.periodInterval);
        sb.append(", preMeasureCount=").append(this.preMeasureCount);
        sb.append(", exceptionRatio=").append(this.exceptionRatio);
        sb.append(", measureCpuTime=").append(this.measureCpuTime);
        sb.append(", diffDumpRatio=").append(this.diffDumpRatio);
        sb.append(", dumpInterval=").append(this.dumpInterval);
        sb.append(", dumpCpuTime=").append(this.dumpCpuTime);
        sb.append(", topDumpCount=").append(this.topDumpCount).append(')');
        return StringBuilderUtils.build(sb);
    }
}
