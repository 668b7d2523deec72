/*
 * Wraps a single float supplied by the caller and gives it value equality, hashing and text
 * output.
 */
package app.ui;

public final class FloatHolder {
    public final float value;

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FloatHolder)) return false;
        FloatHolder other = (FloatHolder) o;
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which stays consistent
        // with floatToIntBits in hashCode.
        return Float.compare(this.value, other.value) == 0;
    }

    public int hashCode() {
        return 0 + Float.floatToIntBits(this.value);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("FloatValue(value=");
        sb.append(this.value);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public FloatHolder(float value) {
        this.value = value;
    }
}
