/*
 * NumberBase subtype wrapping one double, with value equality, hashing and a printable form.
 */
package app.ui;

public final class DoubleValueBoxed extends NumberBase {

    public final double value;

    public DoubleValueBoxed(double d) {
        this.value = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoubleValueBoxed)) {
            return false;
        }
        // Double.compare makes NaN equal to itself and separates 0.0 from -0.0; plain == would
        // break reflexivity for NaN.
        return Double.compare(this.value, ((DoubleValueBoxed) obj).value) == 0;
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
