/*
 * Finds the last value actually reached when stepping from start toward end, so that a range's
 * stated end can be snapped onto its step grid. An int variant and a long variant share the same
 * arithmetic.
 */
package app.ui;

public final class ProgressionMath {
    /**
     * For a positive step, the result is the largest value not above end that differs from start
     * by a multiple of step. For example, start 0, end 10, step 3 gives 10%3=1 and 0%3=0, a
     * difference of 1, and a result of 9.
     */
    public static final int lastIntElement(int start, int end, int step) {
        if (step > 0) {
            if (start >= end) {
                return end;
            }
            // Java's % keeps the dividend's sign, so each remainder is shifted into 0..step-1
            // before the two are compared.
            int i4 = end % step;
            if (i4 < 0) {
                i4 += step;
            }
            int i5 = start % step;
            if (i5 < 0) {
                i5 += step;
            }
            int i6 = i4 - i5;
            if (i6 < 0) {
                i6 += step;
            }
            return end - i6;
        } else if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else {
            if (start <= end) {
                return end;
            }
            // Mirror case: start 10, end 1, step -4 works with 4, gets remainders 2 and 1, and
            // returns 1+1=2.
            int i7 = -step;
            int i8 = start % i7;
            if (i8 < 0) {
                i8 += i7;
            }
            int i9 = end % i7;
            if (i9 < 0) {
                i9 += i7;
            }
            int i10 = i8 - i9;
            if (i10 < 0) {
                i10 += i7;
            }
            return end + i10;
        }
    }

    /**
     * Same computation on long values; SteppedLongRange uses it to normalize its last element.
     */
    public static final long lastLongElement(long start, long end, long step) {
        if (step > 0) {
            if (start >= end) {
                return end;
            }
            long j4 = end % step;
            if (j4 < 0) {
                j4 += step;
            }
            long j5 = start % step;
            if (j5 < 0) {
                j5 += step;
            }
            long j6 = j4 - j5;
            if (j6 < 0) {
                j6 += step;
            }
            return end - j6;
        } else if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
        } else {
            if (start <= end) {
                return end;
            }
            long j7 = -step;
            long j8 = start % j7;
            if (j8 < 0) {
                j8 += j7;
            }
            long j9 = end % j7;
            if (j9 < 0) {
                j9 += j7;
            }
            long j10 = j8 - j9;
            if (j10 < 0) {
                j10 += j7;
            }
            return end + j10;
        }
    }
}
