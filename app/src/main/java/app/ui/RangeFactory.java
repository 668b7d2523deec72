package app.ui;

public final class RangeFactory {
    /**
     * Passes null for the upper value, so only the lower bound is set.
     */
    public static LongNumberFilter lowerBound(long j, boolean z) {
        return new LongNumberFilter(null, Long.valueOf(j), z, null, false, null);
    }

    public static LongNumberFilter between(long j, long j2, boolean z, boolean z2) {
        // Equal bounds are accepted; only min above max throws, e.g. between(5, 3, ...).
        if (j > j2) {
            throw new IllegalArgumentException("between requires min (" + j + ") <= max (" + j2 + ')');
        }
        return new LongNumberFilter(null, Long.valueOf(j), z, Long.valueOf(j2), z2, null);
    }
}
