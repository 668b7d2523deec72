/*
 * A closed range of long values with step 1, exposed both as a LongProgression and as a
 * ComparableRange. A range is empty when first exceeds last, as in EMPTY (1..0).
 */
package app.ui;

public final class LongRange extends LongProgression implements ComparableRange {
    public static final AigcConstructorHelper Companion = new AigcConstructorHelper(null);
    public static final LongRange EMPTY = new LongRange(1L, 0L);

    public LongRange(long start, long endInclusive) {
        super(start, endInclusive, 1L);
    }

    public final boolean equals(Object other) {
        if (!(other instanceof LongRange)) {
            return false;
        }
        // Two empty ranges are equal whatever their bounds; otherwise first and last must both
        // match.
        if (!isEmpty() || !((LongProgression) other).isEmpty()) {
            if (this.first != ((LongProgression) other).first || this.last != ((LongProgression) other).last) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // All empty ranges share the hash -1, which matches equals. A non-empty range such as 1..3
        // hashes to 3 + 31*1 = 34.
        if (isEmpty()) {
            return -1;
        }
        long j1 = this.first;
        long j2 = this.last;
        return (int) ((j2 ^ (j2 >>> 32)) + (31 * (j1 ^ (j1 >>> 32))));
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb.append(this.first).append("..").append(this.last));
    }

    @Override
    public final boolean contains(Comparable comparable) {
        // The argument must be a Number; anything else throws ClassCastException.
        long value = ((Number) comparable).longValue();
        return this.containsLong(value);
    }

    public final boolean containsLong(long value) {
        return this.first <= value && value <= this.last;
    }

    @Override
    public final Comparable getEndInclusive() {
        return this.last;
    }

    @Override
    public final Comparable getStart() {
        return this.first;
    }
}
