/*
 * Immutable pair of int bounds, with equality on both fields, a 31-based hash and a readable
 * string form.
 */
package app.ui;

/**
 * Quantity limit with a minimum and maximum
 */
public final class QuantityLimit {
    public final int min;
    public final int max;

    /**
     * Nothing ties min to max, so a limit whose min is greater than its max is stored exactly as
     * given.
     */
    public QuantityLimit(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuantityLimit)) {
            return false;
        }

        QuantityLimit lhs = (QuantityLimit) other;

        if (min != lhs.min) {
            return false;
        }

        return max == lhs.max;
    }

    @Override
    public int hashCode() {
        // For example, min 2 and max 10 give 10 + 62 = 72. Large values wrap silently on int
        // overflow.
        return max + min * 31;
    }

    @Override
    public String toString() {
        // With min 2 and max 10 this prints QuantityLimit(min=2, max=10).
        StringBuilder stringBuilder = StringBuilderUtils.newBuilder();
        stringBuilder.append("QuantityLimit(");
        stringBuilder.append("min=").append(min).append(", ");
        stringBuilder.append("max=").append(max);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }
}
