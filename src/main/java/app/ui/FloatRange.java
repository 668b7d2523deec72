/*
 * Closed float interval whose comparisons unbox any Number argument to float, so callers may pass
 * boxed values of any numeric type.
 */
package app.ui;

public final class FloatRange implements ComparableRange2 {

    public final float start;
    public final float endInclusive;

    public FloatRange(float start, float endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public boolean lessThanOrEqual(Comparable a, Comparable b) {
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    @Override
    public Comparable getStart() {
        return start;
    }

    @Override
    public Comparable getEndInclusive() {
        return endInclusive;
    }

    @Override
    public boolean contains(Comparable value) {
        float floatValue = ((Number) value).floatValue();
        // A NaN value is never contained, because both comparisons with NaN are false.
        return floatValue >= start && floatValue <= endInclusive;
    }

    @Override
    public boolean isEmpty() {
        // Start above end, e.g. 2..1, counts as empty, and so does a NaN bound.
        return !(start <= endInclusive);
    }

    @Override
    public boolean equals(Object other) {
        // All empty ranges equal each other whatever their bounds, which matches hashCode
        // returning -1 for every empty range.
        return other instanceof FloatRange && (isEmpty() && ((FloatRange) other).isEmpty() ||
                start == ((FloatRange) other).start && endInclusive == ((FloatRange) other).endInclusive);
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Uses raw float bits, so 0.0 and -0.0 can hash differently even though == treats them as
        // equal.
        return 31 * Float.floatToIntBits(start) + Float.floatToIntBits(endInclusive);
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
