/*
 * Immutable value holding a time window's start and end as longs plus a daily average as a double.
 * Its value-based equals, hashCode and toString let instances be compared, used as hash keys and
 * logged.
 */
package app.ui;

public final class GlobalMaxDayMetadata {
    public final long windowStart;
    public final long windowEnd;
    public final double dailyAverage;

    /**
     * Arguments arrive as average, start, end, which is not the field order, so positional callers
     * must pass the double first.
     */
    public GlobalMaxDayMetadata( double dailyAverage,  long windowStart,  long windowEnd) {
        this.windowStart = windowStart;
        this.windowEnd = windowEnd;
        this.dailyAverage = dailyAverage;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof GlobalMaxDayMetadata)) {
            return false;
        } else {
            GlobalMaxDayMetadata metadata = (GlobalMaxDayMetadata)other;
            boolean result;
            if(this.windowStart != metadata.windowStart) {
                result = false;
            } else if(this.windowEnd != metadata.windowEnd) {
                result = false;
            } else if(Double.compare(this.dailyAverage, metadata.dailyAverage) != 0) {
                result = false;
            } else {
                result = true;
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the same three fields that equals compares, using the multiplier 31, so equal
        // instances get equal hashes as long as the ViewUtils5 helpers are deterministic.
        return (ViewUtils5.hashLong(this.windowStart) * 31 + ViewUtils5.hashLong(this.windowEnd)) * 31 + ViewUtils5.hashDouble(this.dailyAverage);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("GlobalMaxDayMetadata(windowStart=");
        builder.append(this.windowStart);
        builder.append(", windowEnd=");
        builder.append(this.windowEnd);
        builder.append(", dailyAverage=");
        builder.append(this.dailyAverage);
        builder.append(')');
        return StringBuilderUtils.finish(builder);
    }
}
