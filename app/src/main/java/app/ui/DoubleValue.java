/*
 * Immutable wrapper of one double with value-based equality and hashing.
 */
package app.ui;

public final class DoubleValue {

    public final double value;

    public DoubleValue(double d) {
        this.value = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleValue)) {
            return false;
        }
        // Double.compare instead of ==, so NaN equals NaN and 0.0 differs from -0.0, matching
        // Double.equals and keeping equals reflexive.
        return Double.compare(this.value, ((DoubleValue) obj).value) == 0;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashDouble(this.value);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("DoubleValue(value=")
                .append(this.value)
                .append(')'));
    }
}
