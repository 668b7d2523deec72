/*
 * Amount whose ratio is always 0.5, because the only constructor sets it, with hashing and
 * equality both based on the float's bits.
 */
package app.ui;

public final class Fraction extends Amount2 {
    public final float ratio;

    public Fraction() {
        this.ratio = 0.5f;
    }

    public final int hashCode() {
        // floatToIntBits keeps the hash consistent with the Float.compare check in equals.
        return Float.floatToIntBits(this.ratio);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fraction)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which matches
        // how floatToIntBits hashes them.
        return (Float.compare(this.ratio, ((Fraction) obj).ratio) == 0);
    }

    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Fraction(ratio=");
        sb.append(this.ratio);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
