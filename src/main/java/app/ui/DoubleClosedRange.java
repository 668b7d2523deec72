/*
 * Closed interval of doubles with both bounds inclusive, implementing FloatingPointRange. A range
 * whose start exceeds its end, or that has a NaN bound, counts as empty, and equals and hashCode
 * treat all empty ranges as a single value.
 */
package app.ui;

public final class DoubleClosedRange implements FloatingPointRange {
    public final double start;
    public final double endInclusive;

    @Override
    public final Comparable getEndInclusive() {
        return Double.valueOf(this.endInclusive);
    }

    @Override
    public final Comparable getStart() {
        return Double.valueOf(this.start);
    }

    @Override
    public final int hashCode() {
        // Returning -1 for every empty range keeps hashCode consistent with equals, which treats
        // any two empty ranges as equal.
        if (isEmpty()) {
            return -1;
        }
        return (NumberUtils.hashCodeOf(this.start) * 31) + NumberUtils.hashCodeOf(this.endInclusive);
    }

    @Override
    public final boolean isEmpty() {
        // The negated comparison makes NaN bounds empty: both 1.0..NaN and 3.0..1.0 are empty.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.newBuilder().append(this.start).append("..").append(this.endInclusive));
    }

    @Override
    public final boolean contains(Comparable comparable) {
        double doubleValue = ((Number) comparable).doubleValue();
        // Both ends are inclusive, so 2.0..5.0 contains 2.0 and 5.0; NaN is never contained.
        return doubleValue >= this.start && doubleValue <= this.endInclusive;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DoubleClosedRange)) {
            return false;
        }
        if (isEmpty() && ((DoubleClosedRange) obj).isEmpty()) {
            return true;
        }
        if (this.start == ((DoubleClosedRange) obj).start && this.endInclusive == ((DoubleClosedRange) obj).endInclusive) {
            return true;
        }
        return false;
    }

    public DoubleClosedRange(double d, double d2) {
        this.start = d;
        this.endInclusive = d2;
    }

    @Override
    public final boolean lessThanOrEqual(Comparable comparable, Comparable comparable2) {
        return ((Number) comparable).doubleValue() <= ((Number) comparable2).doubleValue();
    }
}
