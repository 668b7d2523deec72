/*
 * Builds LongNumberFilter ranges over long values, either with only a lower bound or with both
 * bounds.
 */
package app.ui;

public final class RangeFactory {
    public static LongNumberFilter lowerBound(long min, boolean minInclusive) {
        // The upper bound is null here, so the range has no upper limit.
        return new LongNumberFilter(null, Long.valueOf(min), minInclusive, null, false, null);
    }

    public static LongNumberFilter between(long min, long max, boolean minInclusive, boolean maxInclusive) {
        // Equal bounds are allowed; between(5, 3, ...) throws with the message "between requires
        // min (5) <= max (3)".
        if (min > max) {
            throw new IllegalArgumentException("between requires min (" + min + ") <= max (" + max + ')');
        }
        return new LongNumberFilter(null, Long.valueOf(min), minInclusive, Long.valueOf(max), maxInclusive, null);
    }
}
