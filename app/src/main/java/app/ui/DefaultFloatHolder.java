/*
 * Holds one float that the only constructor fixes at 0.0f, so all instances are equal and share
 * one hash.
 */
package app.ui;

public final class DefaultFloatHolder {
    public final float value;

    public DefaultFloatHolder() {
        value = 0.0f;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DefaultFloatHolder)) return false;
        DefaultFloatHolder other = (DefaultFloatHolder) o;
        return Float.compare(this.value, other.value) == 0;
    }

    public int hashCode() {
        return 0 + Float.floatToIntBits(this.value);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        // The text label is FloatValue, the same label FloatHolder prints, so a log line alone
        // does not show which type produced it.
        sb.append("FloatValue(value=");
        sb.append(this.value);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }
}
