/*
 * Checks that a (start, end) pair of longs spans at least 100: 1000 to 1100 passes, 1000 to 1099
 * fails.
 */
package app.ui;

import kotlin.Pair;

public final class SpanThresholdChecker {

    public static final boolean isSpanAtLeastThreshold(Pair<Long, Long> times) {
        long end = ((Number)times.getSecond()).longValue();
        long start = ((Number)times.getFirst()).longValue();
        return end - start >= 100L;
    }
}
