/*
 * Immutable parameter set that MemoryPressureInitializer builds from config getters and passes to
 * the watchers' init. It holds a period, a window size, an alpha, an EWMA rate, and low and
 * extreme values. Values are stored without checks. equals and hashCode compare every field, with
 * doubles handled through Double.compare and HashCodes.hashDouble.
 */
package app.ui;

public final class MemoryEwmaParams {
    public final long period;
    public final int windowSize;
    public final double alpha;
    public final double ewmaRate;
    public final double lowValue;
    public final double extremeValue;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newStringBuilder();
        // Unlike the other config classes, this output starts with "(period=" and leaves out the
        // class name.
        sb.append("(period=").append(this.period);
        sb.append(", windowSize=").append(this.windowSize);
        sb.append(", alpha=").append(this.alpha);
        sb.append(", ewmaRate=").append(this.ewmaRate);
        sb.append(", lowValue=").append(this.lowValue);
        sb.append(", extremeValue=").append(this.extremeValue);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    /**
     * The argument order matches the getters MemoryPressureInitializer reads: period, window size,
     * alpha, EWMA rate, low value, extreme value. All four doubles are adjacent, so misordering
     * them still compiles.
     */
    public MemoryEwmaParams(long period, int windowSize, double alpha, double ewmaRate, double lowValue, double extremeValue) {
        this.period = period;
        this.windowSize = windowSize;
        this.alpha = alpha;
        this.ewmaRate = ewmaRate;
        this.lowValue = lowValue;
        this.extremeValue = extremeValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryEwmaParams)) {
            return false;
        }
        MemoryEwmaParams memoryEwmaParams = (MemoryEwmaParams) obj;
        if (this.period != memoryEwmaParams.period) {
            return false;
        }
        if (this.windowSize != memoryEwmaParams.windowSize) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and separates 0.0 from -0.0, keeping equality
        // consistent with the hash.
        if (Double.compare(this.alpha, memoryEwmaParams.alpha) != 0) {
            return false;
        }
        if (Double.compare(this.ewmaRate, memoryEwmaParams.ewmaRate) != 0) {
            return false;
        }
        if (Double.compare(this.lowValue, memoryEwmaParams.lowValue) != 0) {
            return false;
        }
        return Double.compare(this.extremeValue, memoryEwmaParams.extremeValue) == 0;
    }

    @Override
    public final int hashCode() {
        // The fold follows field order; windowSize adds its raw int, while the long and the
        // doubles go through HashCodes helpers.
        return (((((((((HashCodes.hashLong(this.period) * 31) + this.windowSize) * 31) + HashCodes.hashDouble(this.alpha)) * 31) + HashCodes.hashDouble(this.ewmaRate)) * 31) + HashCodes.hashDouble(this.lowValue)) * 31) + HashCodes.hashDouble(this.extremeValue);
    }
}
