/*
 * Immutable wrapper around one float, with equality, hashing and text form based on that value.
 */
package app.ui;

public final class Percentage {

    public final float value;

    public Percentage(float value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Percentage)) {
            return false;
        }
        Percentage that = (Percentage) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches the bit-based hash below.
        return Float.compare(value, that.value) == 0;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(value);
    }

    @Override
    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Percentage(value=").append(value).append(')'));
    }
}
