/*
 * Immutable settings holding slow and fast intervals, low and extreme Java usage-rate thresholds,
 * a window size, a minimum GC size and a debug flag. The no-arg constructor supplies preset
 * values. The full constructor stores its arguments as given. equals and hashCode cover all seven
 * fields, with floats compared bitwise-consistently.
 */
package app.ui;

public final class JavaPressurePullConfig {
    public final long intervalSlow;
    public final long intervalFast;
    public final float lowJavaUsageRate;
    public final float extremeJavaUsageRate;
    public final int windowSize;
    public final int minGcSize;
    public final boolean debugEnabled;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        sb.append("JavaPressurePullConfig(intervalSlow=").append(this.intervalSlow);
        sb.append(", intervalFast=").append(this.intervalFast);
        sb.append(", lowJavaUsageRate=").append(this.lowJavaUsageRate);
        sb.append(", extremeJavaUsageRate=").append(this.extremeJavaUsageRate);
        sb.append(", windowSize=").append(this.windowSize);
        sb.append(", minGcSize=").append(this.minGcSize);
        sb.append(", debugEnabled=").append(this.debugEnabled);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public JavaPressurePullConfig() {
        // In the presets, intervalSlow is twelve times intervalFast (60000 against 5000), the low
        // rate sits below the extreme one (0.55 against 0.95), and debug is off.
        this(60000L, 5000L, 0.55f, 0.95f, 12, 0, false);
    }

    /**
     * Nothing here enforces an ordering between the two rates or the two intervals, or a positive
     * window size; consistent values are left to the caller.
     */
    public JavaPressurePullConfig(long intervalSlow, long intervalFast, float lowJavaUsageRate, float extremeJavaUsageRate, int windowSize, int minGcSize, boolean debugEnabled) {
        this.intervalSlow = intervalSlow;
        this.intervalFast = intervalFast;
        this.lowJavaUsageRate = lowJavaUsageRate;
        this.extremeJavaUsageRate = extremeJavaUsageRate;
        this.windowSize = windowSize;
        this.minGcSize = minGcSize;
        this.debugEnabled = debugEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JavaPressurePullConfig)) {
            return false;
        }
        JavaPressurePullConfig javaPressurePullConfig = (JavaPressurePullConfig) obj;
        if (this.intervalSlow != javaPressurePullConfig.intervalSlow) {
            return false;
        }
        if (this.intervalFast != javaPressurePullConfig.intervalFast) {
            return false;
        }
        // Float.compare makes NaN equal to NaN and separates 0.0f from -0.0f, matching
        // floatToIntBits in hashCode.
        if (Float.compare(this.lowJavaUsageRate, javaPressurePullConfig.lowJavaUsageRate) != 0) {
            return false;
        }
        if (Float.compare(this.extremeJavaUsageRate, javaPressurePullConfig.extremeJavaUsageRate) != 0) {
            return false;
        }
        if (this.windowSize != javaPressurePullConfig.windowSize) {
            return false;
        }
        if (this.minGcSize != javaPressurePullConfig.minGcSize) {
            return false;
        }
        return this.debugEnabled == javaPressurePullConfig.debugEnabled;
    }

    @Override
    public final int hashCode() {
        // Longs and the boolean go through HashCodes helpers, the floats through floatToIntBits,
        // and the ints are added raw, all folded with 31 in field order.
        return (((((((((((HashCodes.hashLong(this.intervalSlow) * 31) + HashCodes.hashLong(this.intervalFast)) * 31) + Float.floatToIntBits(this.lowJavaUsageRate)) * 31) + Float.floatToIntBits(this.extremeJavaUsageRate)) * 31) + this.windowSize) * 31) + this.minGcSize) * 31) + HashCodes.hashBoolean(this.debugEnabled);
    }
}
